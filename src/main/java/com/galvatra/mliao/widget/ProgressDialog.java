/*
 * Wraps a platform Dialog around a data-bound progress layout that has a bar, a percent label, a
 * content text and a close icon. The constructor sizes and centres the window and wires the close
 * icon, so the dialog is ready before show is called. Callers then drive it through show,
 * setProgress, setUpdateContent and hide. Every public method except the constructor and init
 * first asks PatchProxy whether a replacement is supported and, if so, returns without touching
 * the dialog.
 */
package com.galvatra.mliao.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.DialogProgressBinding;
import com.luck.picture.lib.tools.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ProgressDialog {
    private Dialog mDialog;
    private Context context;
    private DialogProgressBinding dialogProgressBinding;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProgressDialog(Context context) {
        this.context = context;
        dialogProgressBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_progress, null, false);
        mDialog = new Dialog(this.context, R.style.upgradDialog);
        mDialog.setContentView(dialogProgressBinding.getRoot());

        Window window = mDialog.getWindow();
        // Sizes are integer percentages of the screen, multiplied before dividing, with fractions
        // truncated: a 1080 by 1920 screen gives 1080*83/100 = 896 wide and 1920*62/100 = 1190
        // high.
        int screenWidth = ScreenUtils.getScreenWidth(context) * 83 / 100;
        int screenHeight = ScreenUtils.getScreenHeight(context) * 62 / 100;
        window.setLayout(screenWidth, screenHeight);
        window.setGravity(Gravity.CENTER);
        mDialog.getWindow().setWindowAnimations(R.style.dialog);

        // The icon dismisses rather than cancels, so it fires the dismiss listener but not the
        // cancel listener, and it works whatever setCancel has set.
        dialogProgressBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8718, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                mDialog.dismiss();
            }
        });

    }

    public void init(String title) {

    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mDialog.show();
    }

    public void hide() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8711, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mDialog.dismiss();
    }

    public boolean isShowing() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8712, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return mDialog.isShowing();
        }
    }

    public void setProgress(int progress) {

        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 8713, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Log.e("ProgressDialog", "progress:" + progress);
        // Updates that arrive while the dialog is hidden are dropped, not stored, so show must
        // come first; 45 shows as "45%".
        if (null != mDialog && mDialog.isShowing()) {
            dialogProgressBinding.bar.setProgress(progress);
            dialogProgressBinding.bar.invalidate();
            dialogProgressBinding.tvUpdatePercent.setText(progress + "%");
        }
    }

    public void setCancel(boolean futruetag) {

        if (PatchProxy.proxy(new Object[]{new Byte(futruetag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8714, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // One flag governs both back-key cancel and touch-outside cancel; with false, only the
        // close icon or hide can close the dialog.
        mDialog.setCancelable(futruetag);
        mDialog.setCanceledOnTouchOutside(futruetag);
    }

    public void setUpdateContent(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 8715, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty text leaves the previous content in place instead of clearing it.
        if (!TextUtils.isEmpty(text)) {
            dialogProgressBinding.dialogUpgradeContent.setText(text);
        }
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        if (PatchProxy.proxy(new Object[]{cancelListener}, this, changeQuickRedirect, false, 8716, new Class[]{DialogInterface.OnCancelListener.class}, Void.TYPE).isSupported) {
            return;
        }
        mDialog.setOnCancelListener(cancelListener);
    }

    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (PatchProxy.proxy(new Object[]{onDismissListener}, this, changeQuickRedirect, false, 8717, new Class[]{DialogInterface.OnDismissListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // This also runs after a cancel, because a cancel dismisses the dialog too.
        mDialog.setOnDismissListener(onDismissListener);
    }
}
