/*
 * Builds a bottom-anchored dialog of six text actions for a user profile: delete friend, remark,
 * special concern, block, report and cancel. The constructor inflates the layout and looks up all
 * six views. The caller then sets each row's text, click listener and, for four of the rows,
 * visibility. The dialog attaches no actions of its own, so a row without a listener does nothing
 * when tapped.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;

public class UserMoreDialog extends Dialog {

    private TextView deleteFriend;
    private TextView remark;
    private TextView cancel;
    private TextView specialConcern;
    private TextView black;
    private TextView report;
    public UserMoreDialog(Context context) {
        // Uses a transparent dark style; the setters below depend on the views found in init,
        // which the constructor always runs first.
        super(context, R.style.TransparentDarkDialog);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_user_more);
        deleteFriend = (TextView) findViewById(R.id.dialog_delete_friend);
        remark = (TextView) findViewById(R.id.dialog_remark);
        cancel = (TextView) findViewById(R.id.dialog_cancel);
        specialConcern = (TextView) findViewById(R.id.dialog_special_concern);
        black = (TextView) findViewById(R.id.dialog_black);
        report = (TextView) findViewById(R.id.dialog_report);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Pins the dialog to the bottom edge so it appears as an action sheet.
        window.setGravity(Gravity.BOTTOM);
    }

    public void setDeleteFriendText(String text) {
        deleteFriend.setText(text);
    }

    public void setRemarkText(String text) {
        remark.setText(text);
    }

    public void setCancelText(String text) {
        cancel.setText(text);
    }

    public void setSpecialConcernText(String text) {
        specialConcern.setText(text);
    }

    public void setBlackText(String text) {
        black.setText(text);
    }

    public void setReportText(String text) {
        report.setText(text);
    }

    public void setDeleteFriendClickListener(View.OnClickListener clickListener) {
        deleteFriend.setOnClickListener(clickListener);
    }

    public void setRemarkClickListener(View.OnClickListener clickListener) {
        remark.setOnClickListener(clickListener);
    }

    public void setCancelClickListener(View.OnClickListener clickListener) {
        cancel.setOnClickListener(clickListener);
    }

    public void setSpecialConcernClickListener(View.OnClickListener clickListener) {
        specialConcern.setOnClickListener(clickListener);
    }

    public void setBlackClickListener(View.OnClickListener clickListener) {
        black.setOnClickListener(clickListener);
    }

    public void setReportClickListener(View.OnClickListener clickListener) {
        report.setOnClickListener(clickListener);
    }

    /**
     * Only delete-friend, block, special-concern and remark can be hidden here. Cancel and report
     * always stay visible.
     */
    public void setDeleteFriendGONE() {
        deleteFriend.setVisibility(View.GONE);
    }

    public void setBlackGONE() {
        black.setVisibility(View.GONE);
    }

    public void setSpecialConcernGONE() {
        specialConcern.setVisibility(View.GONE);
    }

    public void setRemarkGONE() {
        remark.setVisibility(View.GONE);
    }
}
