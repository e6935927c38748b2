/*
 * Two-button confirmation with a content line and a hint line whose text, size and color the
 * caller can set. The dialog handles both button clicks itself in onClick. It always dismisses
 * first, then passes the click to the confirm or cancel listener if one is set. init is protected
 * and runs from the constructor, and the setters rely on the mContent and mHint it finds.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private View.OnClickListener mConfirmListener;
    private View.OnClickListener mCancelListener;
    private TextView mContent;
    private TextView mHint;
    public ConfirmDialog(Context context) {
        super(context, R.style.customDialog);
        init();
    }

    protected void init(){
        setContentView(R.layout.dialog_confirm);
        TextView btnConfirm = (TextView)findViewById(R.id.dialog_confirm_btn);
        TextView btnCancel = (TextView)findViewById(R.id.dialog_confirm_cancel);
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        mContent = (TextView)findViewById(R.id.dialog_confirm_content);
        mHint = (TextView)findViewById(R.id.dialog_confirm_hint);
    }

    public void setHintText(String hint){
        mHint.setText(hint);
    }

    public void setHintSize(float size){
        // setTextSize(float) takes the value in sp.
        mHint.setTextSize(size);
    }

    public void setHintColor(int color){
        mHint.setTextColor(color);
    }

    public void setContentText(String content){
        mContent.setText(content);
    }

    public void setContentSize(float size){
        mContent.setTextSize(size);
    }

    public void setContentColor(int color){
        mContent.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before either listener means the dialog closes even when no listener is set
        // or a listener throws.
        dismiss();
        // Matches on resource ids; a click from any other view only dismisses.
        switch (v.getId()){
            case R.id.dialog_confirm_btn:
                if(mConfirmListener != null){
                    mConfirmListener.onClick(v);
                }
                break;
            case R.id.dialog_confirm_cancel:
                if(mCancelListener != null){
                    mCancelListener.onClick(v);
                }
                break;
        }
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        mCancelListener = cancelListener;
    }

}
