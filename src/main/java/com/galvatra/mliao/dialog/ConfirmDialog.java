/*
 * Two-button confirmation dialog with a main content line and a secondary hint line, each with
 * setters for text, size and color. The dialog is its own click handler: a button click first
 * dismisses it, then goes to the confirm or cancel callback by view id, and a callback that was
 * never set is skipped.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.view.View;
import android.widget.TextView;

import com.galvatra.mliao.R;

public class ConfirmDialog extends Dialog implements View
        .OnClickListener {


    private View.OnClickListener mConfirmListener, mCancelListener;
    private TextView mContent;
    private TextView mHint;

    public ConfirmDialog(Context context) {
        super(context, R.style.customDialog);
        init();
    }

    /**
     * Runs from the constructor, so mContent and mHint are already bound when any setter is
     * called.
     */
    public void init() {
        setContentView(R.layout.dialog_confirm);
        TextView confirm = (TextView) findViewById(R.id.dialog_confirm_btn);
        TextView cancel = (TextView) findViewById(R.id.dialog_confirm_cancel);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        mContent = (TextView) findViewById(R.id.dialog_confirm_content);
        mHint = (TextView) findViewById(R.id.dialog_confirm_hint);
    }

    public void setHintText(String hint) {
        mHint.setText(hint);
    }

    /**
     * The value goes to TextView.setTextSize(float), which reads it in scaled pixels (sp).
     */
    public void setHintSize(float size) {
        mHint.setTextSize(size);
    }

    public void setHintColor(@ColorInt int color) {
        mHint.setTextColor(color);
    }

    public void setContentText(String content) {
        mContent.setText(content);
    }

    public void setContentSize(float size) {
        mContent.setTextSize(size);
    }

    public void setContentColor(@ColorInt int color) {
        mContent.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the callback, so a listener that opens another dialog or reads
        // state does so while this one is already closing.
        dismiss();
        switch (v.getId()) {
            case R.id.dialog_confirm_btn:
                if (mConfirmListener != null) {
                    mConfirmListener.onClick(v);
                }
                break;
            case R.id.dialog_confirm_cancel:
                if (mCancelListener != null) {
                    mCancelListener.onClick(v);
                }
                break;
            default:
                break;
        }
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.mConfirmListener = confirmListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.mCancelListener = cancelListener;
    }
}
