/*
 * Shows a phone number with a call button and a cancel button, and leaves both click actions to
 * the caller. The constructor inflates the layout and looks up the views, so the setters work
 * right after construction.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvatra.mliao.R;

public class PhoneDialog extends Dialog {

    private TextView tvPhone;
    private TextView tvCall;
    private TextView tvCancel;

    public PhoneDialog(Context context) {
        super(context, R.style.customDialog);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        setContentView(R.layout.dialog_phone);
        tvCancel = findViewById(R.id.cancel);
        tvCall = findViewById(R.id.call);
        tvPhone = findViewById(R.id.phone);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setCancelClickListener(View.OnClickListener listener){
        tvCancel.setOnClickListener(listener);
    }

    /**
     * This only attaches the listener. Nothing in this class dismisses the dialog on a click, so a
     * listener that should close it has to call dismiss() itself.
     */
    public void setConfimClickListener(View.OnClickListener listener){
        tvCall.setOnClickListener(listener);
    }

    public void setContent(String content){
        tvPhone.setText(content);
    }

    public String getContent(){
        return tvPhone.getText().toString();
    }
}
