/*
 * Collects a line of text and hands it to a caller-supplied callback. The layout is inflated once,
 * wired to this dialog's click handler and data-bound to a SnapchatEditTextVm. The view model's
 * content field holds the typed text, which onClick reads when send is pressed.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.DialogSnapchatEdittextBinding;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.SnapchatEditTextVm;

public class SnapchatEditTextDialog extends Dialog implements View.OnClickListener {
    private OnClickSendSnapchat mClickSend;
    private SnapchatEditTextVm mVm;

    public SnapchatEditTextDialog(Context context) {
        super(context, R.style.dialog);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.dialog_snapchat_edittext, null);
        view.findViewById(R.id.dialog_snapchat_edit_cancel).setOnClickListener(this);
        view.findViewById(R.id.dialog_snapchat_edit_send).setOnClickListener(this);
        setContentView(view);
        DialogSnapchatEdittextBinding binding = DataBindingUtil.bind(view);
        mVm = new SnapchatEditTextVm();
        binding.setVm(mVm);
    }

    @Override
    public void onClick(View view) {
        // Only the send button has a case; cancel goes straight to the shared dismiss below.
        switch (view.getId()) {
            case R.id.dialog_snapchat_edit_send:
                // Empty or null text shows a toast and skips the callback, but the dialog still
                // closes.
                if (TextUtils.isEmpty(mVm.content.get())) {
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_content_connot_empty));
                } else {
                    if (mClickSend != null) {
                        mClickSend.onSend(mVm.content.get());
                    }
                }
                break;
        }
        // Runs for every click, so the dialog closes after cancel, after a send and after a
        // rejected empty send alike.
        dismiss();
    }

    public void setOnClickSendSnapchat(OnClickSendSnapchat clickSend) {
        mClickSend = clickSend;
    }

    public interface OnClickSendSnapchat {
        void onSend(String content);
    }

}
