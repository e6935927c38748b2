/*
 * A bottom sheet offering a text option, an image option and cancel. The chosen option is
 * forwarded to the matching callback and the dialog then closes. init anchors the window to the
 * bottom at full width and routes all three buttons to onClick.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valdator.mchatmessenger.R;

public class SnapchatDialog extends Dialog implements View.OnClickListener {

    private OnClickSnapchatText mClickText;
    private OnClickSnapchatImg mClickImg;

    public SnapchatDialog(Context context) {
        super(context, R.style.dialog);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_snapchat);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Applies the full-width change to the window.
        dialogWindow.setAttributes(lp);

        findViewById(R.id.dialog_snapchat_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_snapchat_text).setOnClickListener(this);
        findViewById(R.id.dialog_snapchat_img).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Cancel has no case, so it only reaches the dismiss below. An option whose callback is
        // unset is skipped the same way.
        switch (view.getId()){
            case R.id.dialog_snapchat_text:
                if (mClickText != null) {
                    mClickText.onText();
                }
                break;
            case R.id.dialog_snapchat_img:
                if (mClickImg != null) {
                    mClickImg.onImg();
                }
                break;
        }
        // Runs after every click, so the dialog closes whether or not a callback was set.
        dismiss();
    }

    public void setOnClickSnapchatImg(OnClickSnapchatImg clickImg){
        mClickImg = clickImg;
    }

    public void setOnClickSnapchatText(OnClickSnapchatText clickText){
        mClickText = clickText;
    }

    public interface OnClickSnapchatText {
        void onText();
    }

    public interface OnClickSnapchatImg {
        void onImg();
    }
}
