/*
 * Shows a centered dialog that previews a user's card, with an avatar, a nickname and a label
 * followed by a number, plus a comment field. The constructor inflates the layout and wires the
 * cancel button. The caller then fills the card with init, attaches the send action with setSend
 * and calls show; its send handler can read getComment before calling hide. Cancel clears the
 * comment field but hide does not, so text left after a send is still there the next time the same
 * instance is shown.
 */
package com.galvatra.mliao.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.DialogPersonalCardBinding;
import com.galvatra.mliao.di.module.GlideApp;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PerfectClickListener;

public class SendPersonalCardDialog {
    DialogPersonalCardBinding binding;
    private Context context;
    private Dialog mDialog;

    public SendPersonalCardDialog(Context context) {
        this.context = context;
        // Inflated without a parent, so the root's size comes from the dialog window, which show
        // sets to wrap content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_card, null, false);
        binding.setCancelClick(new PerfectClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.etComment.setText("");
                // mDialog is assigned after this listener is created, but a click can only happen
                // once the dialog is shown, and by then the field is set.
                mDialog.dismiss();
            }
        });
        mDialog = new Dialog(this.context);
        mDialog.setContentView(binding.getRoot());
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
    }

    public void init(String avatar,Drawable defaultDrawable,String nick,String number){
        // If loading the avatar fails, defaultDrawable is shown in its place.
        GlideApp.with(context).load(avatar)
                .error(defaultDrawable).into(binding.ivHead);
        binding.tvName.setText(nick);
        // The resource label is joined straight to number, and no separator is added here.
        binding.tvCard.setText(LanguageUtils.getString(R.string.itemNewsVm_user_info)+number);
    }

    public void show(){
        Window w = mDialog.getWindow();
        // These window settings are applied again on every call, before the dialog is displayed.
        w.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Let the dialog take focus so the comment field can show the keyboard
        w.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        w.setGravity(Gravity.CENTER);
        w.setWindowAnimations(R.style.dialog);
        mDialog.show();
    }

    public void hide(){
        mDialog.dismiss();
    }

    public void setSend(PerfectClickListener listener){
        binding.setSendClick(listener);
    }

    public String getComment(){
        return binding.etComment.getText().toString();
    }
}
