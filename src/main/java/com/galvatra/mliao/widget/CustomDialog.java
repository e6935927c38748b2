/*
 * Wraps an AlertDialog whose content is a data-bound layout, inflated once in the constructor and
 * reused on every show. Callers set the text with init and the button handlers with
 * setConfirmClick and setCancelClick, all of which write into that one binding. They then call
 * show, which attaches the binding root to the dialog window, and hide dismisses the dialog. Every
 * public method first hands its arguments to PatchProxy and returns early, or returns the proxy's
 * result, when the call is reported as supported.
 */
package com.galvatra.mliao.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.DialogCustomBinding;
import com.galvatra.mliao.util.PerfectClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomDialog {
    /**
     * Passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private Dialog mDialog;

    DialogCustomBinding dialogCustomBinding;

    public CustomDialog(Context context) {
        this.context = context;
        // Inflated without a parent, so the view is attached to a window only when show sets it as
        // the content.
        dialogCustomBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_custom, null, false);
        mDialog = new AlertDialog.Builder(this.context).create();
        // Together with setCancelable, both a tap outside and the back key close the dialog.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
    }

    public void init(String title, @Nullable String content, @Nullable String cancel, String confirm) {
        if (PatchProxy.proxy(new Object[]{title, content, cancel, confirm}, this, changeQuickRedirect, false, 8607,
                new Class[]{String.class, String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        dialogCustomBinding.setCancel(cancel);
        dialogCustomBinding.setConfirm(confirm);
        dialogCustomBinding.setTitle(title);
        // A null content is stored as an empty string, so a second init on the same instance never
        // leaves the earlier text showing.
        if (content!=null)
            dialogCustomBinding.setContent(content);
        else
            dialogCustomBinding.setContent("");
        if (cancel!=null)
            dialogCustomBinding.setCancel(cancel);
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8608, new Class[0], void.class).isSupported) {
            return;
        }
        // The content view is set after show, once the AlertDialog has built its own layout, so
        // the binding root replaces that layout.
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(dialogCustomBinding.getRoot());
        // The dialog spans the full screen width and is only as tall as its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_anim);
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8609, new Class[0], void.class).isSupported) {
            return;
        }
        mDialog.dismiss();
    }

    public boolean isShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8610, new Class[0],
                boolean.class);
        if (result.isSupported) {
            // When the proxy handles the call, the boolean comes from its result instead of from
            // the dialog.
            return (Boolean) result.result;
        }
        return mDialog.isShowing();
    }

    public void setConfirmClick(PerfectClickListener perfectClickListener) {
        if (PatchProxy.proxy(new Object[]{perfectClickListener}, this, changeQuickRedirect, false, 8611,
                new Class[]{PerfectClickListener.class}, void.class).isSupported) {
            return;
        }
        dialogCustomBinding.setConfirmClick(perfectClickListener);
    }

    public void setCancelClick(PerfectClickListener perfectClickListener) {
        if (PatchProxy.proxy(new Object[]{perfectClickListener}, this, changeQuickRedirect, false, 8612,
                new Class[]{PerfectClickListener.class}, void.class).isSupported) {
            return;
        }
        dialogCustomBinding.setCancelClick(perfectClickListener);
    }
}
