/*
 * Wraps a themed Dialog around a data-bound progress layout and drives its progress bar and
 * percentage text. The constructor builds and sizes the window once, so show, hide and the setters
 * can then be called in any order. setProgress only has an effect while the dialog is showing.
 */
package com.valdator.mchatmessenger.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.luck.picture.lib.tools.ScreenUtils;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.DialogProgressBinding;

public class ProgressDialog {
    private Context context;
    private Dialog mDialog;
    private DialogProgressBinding dialogProgressBinding;

    public ProgressDialog(Context context) {
        this.context = context;
        dialogProgressBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_progress,
                null, false);

        mDialog = new Dialog(this.context, R.style.upgradDialog);
        mDialog.setContentView(dialogProgressBinding.getRoot());
        Window window = mDialog.getWindow();
        // Sized as a share of the screen. On a 1080 by 1920 screen this gives 1080*83/100 = 896 by
        // 1920*62/100 = 1190 pixels, with integer division dropping the remainder.
        window.setLayout(ScreenUtils.getScreenWidth(context) * 83 / 100,
                ScreenUtils.getScreenHeight(context) * 62 / 100);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog);

        dialogProgressBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon dismisses rather than cancels, so a dismiss listener runs but a
                // cancel listener does not.
                mDialog.dismiss();
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    public void hide() {
        // Dismisses, so the dismiss listener fires; the same instance can be shown again with
        // show.
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void init(String title) {

    }

    public void setProgress(int mProgress) {
        Log.e("ProgressDialog", "progress:" + mProgress);
        // Updates made while hidden are only logged and then dropped. Example: 42 moves the bar to
        // 42 and sets the text to 42%.
        if (null != mDialog && mDialog.isShowing()) {
            dialogProgressBinding.bar.setProgress(mProgress);
            dialogProgressBinding.bar.invalidate();
            dialogProgressBinding.tvUpdatePercent.setText(mProgress + "%");
        }
    }

    public void setIvCloseHide(boolean isHide) {
        if (isHide) {
            dialogProgressBinding.ivClose.setVisibility(View.GONE);
        } else {
            dialogProgressBinding.ivClose.setVisibility(View.VISIBLE);
        }
    }

    public void setCancel(boolean isCancel) {
        // One flag controls both the back key and touches outside the window.
        mDialog.setCancelable(isCancel);
        mDialog.setCanceledOnTouchOutside(isCancel);

    }

    public void setUpdateContent(String updateContent) {
        // Null or empty text is ignored, which leaves whatever text the layout already shows.
        if (TextUtils.isEmpty(updateContent)) {
            return;
        }
        dialogProgressBinding.dialogUpgradeContent.setText(updateContent);
    }

    public void setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        mDialog.setOnCancelListener(onCancelListener);
    }

    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mDialog.setOnDismissListener(onDismissListener);
    }
}
