/*
 * Shows a centred dialog that previews a contact card (avatar, name and a labelled card value),
 * with a comment field and send and cancel actions. Callers construct it, fill it with init,
 * attach the send action with setSend, then call show. The send listener is handed no comment, so
 * it reads getComment, and nothing in this class dismisses the dialog on send.
 */
package com.valdator.mchatmessenger.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.DialogPersonalCardBinding;
import com.valdator.mchatmessenger.di.module.GlideApp;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PerfectClickListener;

public class SendPersonalCardDialog {
    private Context context;
    private Dialog mDialog;
    DialogPersonalCardBinding binding;

    public SendPersonalCardDialog(Context context) {
        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_personal_card,
                null, false);

        binding.setCancelClick(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clearing before dismissing starts the next showing empty. Closing by hide, the
                // back key or an outside touch leaves the text in place.
                binding.etComment.setText("");
                mDialog.dismiss();
            }
        });

        mDialog = new Dialog(this.context);
        mDialog.setContentView(binding.getRoot());
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
    }

    public void init(String head, Drawable failedBg, String name, String card) {
        // The avatar loads asynchronously through Glide, and failedBg is shown if the load fails.
        GlideApp.with(context).load(head).error(failedBg).into(binding.ivHead);
        binding.tvName.setText(name);
        // The card value is appended straight after the localized label, with no separator added
        // here.
        binding.tvCard.setText(LanguageUtils.getString(R.string.itemNewsVm_user_info)+card);

    }

    public void show() {
        Window window = mDialog.getWindow();
        // Window settings are reapplied on every show, before the dialog is displayed.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Allow the comment field to take focus and show the soft keyboard
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog);
        mDialog.show();
    }

    public void hide() {
        mDialog.dismiss();
    }

    public void setSend(PerfectClickListener clickListener) {
        binding.setSendClick(clickListener);
    }

    public String getComment() {
        return binding.etComment.getText().toString();
    }
}
