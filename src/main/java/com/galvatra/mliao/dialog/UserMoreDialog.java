/*
 * A bottom-anchored, full-width sheet of six text rows whose views are looked up once in init.
 * Callers relabel the rows, attach their own click handlers and can hide four of them. The class
 * sets no click handling itself, so a row without a listener does nothing when tapped. Every
 * public method passes through PatchProxy first and returns early when a hot-fix redirect handles
 * the call.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserMoreDialog extends Dialog {
    /**
     * Hot-fix redirect checked at the start of each method below. A supported result means the
     * patch ran instead of the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The row fields are filled in init and reused by every setter, so the setters rely on init
     * having run during construction.
     */
    private TextView deleteFriend;

    private TextView remark;
    private TextView cancel;

    private TextView specialConcern;
    private TextView black;
    private TextView report;

    public UserMoreDialog(Context context) {
        super(context, R.style.TransparentDarkDialog);
        init(context);
    }

    /**
     * The views are looked up only after setContentView, because findViewById searches the
     * inflated layout.
     */
    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2910, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.dialog_user_more);
        deleteFriend = (TextView) findViewById(R.id.dialog_delete_friend);
        remark = (TextView) findViewById(R.id.dialog_remark);
        cancel = (TextView) findViewById(R.id.dialog_cancel);
        specialConcern = (TextView) findViewById(R.id.dialog_special_concern);
        black = (TextView) findViewById(R.id.dialog_black);
        report = (TextView) findViewById(R.id.dialog_report);
        Window dialogWindow = getWindow();
        // Sets the width to MATCH_PARENT on the window's attribute object and the gravity to
        // BOTTOM, so the sheet spans the width along the lower edge.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Each text setter replaces one row's label and can be called any time after construction,
     * whether or not the dialog is showing.
     */
    public void setDeleteFriendText(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 2911, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        deleteFriend.setText(content);
    }

    public void setRemarkText(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 2912, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        remark.setText(content);
    }

    public void setCancelText(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 2913, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        cancel.setText(content);
    }

    public void setSpecialConcernText(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 2914, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        specialConcern.setText(content);
    }

    public void setBlackText(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 2915, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        black.setText(content);
    }

    public void setReportText(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 2916, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        report.setText(content);
    }


    /**
     * Each click setter hands the listener straight to the row view, replacing any earlier one.
     * Passing null removes the row's handler.
     */
    public void setDeleteFriendClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 2917, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        deleteFriend.setOnClickListener(onClickListener);
    }

    public void setRemarkClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 2918, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        remark.setOnClickListener(onClickListener);
    }

    /**
     * The cancel row has no built-in dismiss, so if the dialog should close, this listener must do
     * it.
     */
    public void setCancelClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 2919, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        cancel.setOnClickListener(onClickListener);
    }

    public void setSpecialConcernClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 2920, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        specialConcern.setOnClickListener(onClickListener);
    }

    public void setBlackClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 2921, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        black.setOnClickListener(onClickListener);
    }

    public void setReportClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 2922, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        report.setOnClickListener(onClickListener);
    }

    /**
     * GONE removes the row from the layout, so the remaining rows close the gap. No method here
     * makes a hidden row visible again.
     */
    public void setDeleteFriendGONE(){
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2923, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        deleteFriend.setVisibility(View.GONE);
    }

    /**
     * Hiding is one-way for the life of this dialog instance. A new instance is needed to show the
     * row again.
     */
    public void setBlackGONE(){
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2924, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        black.setVisibility(View.GONE);
    }

    public void setSpecialConcernGONE(){
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2925, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        specialConcern.setVisibility(View.GONE);
    }

    /**
     * The cancel and report rows have no matching hide method, so they stay in every sheet.
     */
    public void setRemarkGONE(){
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2926, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        remark.setVisibility(View.GONE);
    }
}
