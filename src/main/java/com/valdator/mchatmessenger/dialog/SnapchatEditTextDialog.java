/*
 * A text-entry dialog whose input is bound to a SnapchatEditTextVm through data binding. Send
 * passes the typed text to the registered callback, or shows a toast when the text is empty. Every
 * click, send or cancel, ends by dismissing the dialog.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.DialogSnapchatEdittextBinding;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.SnapchatEditTextVm;

public class SnapchatEditTextDialog extends Dialog implements View.OnClickListener {
    private OnClickSendSnapchat mClickSend;
    private SnapchatEditTextVm mVm;

    public SnapchatEditTextDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.dialog_snapchat_edittext, null);
        view.findViewById(R.id.dialog_snapchat_edit_cancel).setOnClickListener(this);
        view.findViewById(R.id.dialog_snapchat_edit_send).setOnClickListener(this);

        this.setContentView(view);

        // The binding is created on the view already set as content; through the layout, typed
        // text reaches mVm.content, which is read on send.
        DialogSnapchatEdittextBinding binding = DataBindingUtil.bind(view);
        binding.setVm(mVm = new SnapchatEditTextVm());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_snapchat_edit_send) {
            // Null and "" both count as empty, so the callback never receives empty text.
            if (TextUtils.isEmpty(mVm.content.get())) {
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_content_connot_empty));
            } else {
                if (mClickSend != null) {
                    mClickSend.onSend(mVm.content.get());
                }
            }
        }
        // Runs for cancel and for every send, so an empty send shows the toast and still closes
        // the dialog.
        dismiss();
    }

    public void setOnClickSendSnapchat(OnClickSendSnapchat clickSend) {
        mClickSend = clickSend;
    }

    public interface OnClickSendSnapchat {
        void onSend(String content);
    }
}
