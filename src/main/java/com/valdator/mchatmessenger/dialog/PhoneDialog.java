/*
 * Shows a phone number with cancel and call buttons. The number is written through setContent and
 * read back through getContent, so the call listener can fetch it. The caller supplies both click
 * listeners, and nothing here dismisses the dialog on its own.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;

public class PhoneDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvPhone;
    private TextView tvCall;

    public PhoneDialog(Context context) {
        super(context, R.style.customDialog);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_phone);
        tvCancel = findViewById(R.id.cancel);
        tvCall = findViewById(R.id.call);
        tvPhone =  findViewById(R.id.phone);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    /**
     * Despite the shared "Confim" name used in GlobalGeneralDialog, this wires the call button.
     */
    public void setConfimClickListener(View.OnClickListener listener) {
        tvCall.setOnClickListener(listener);
    }

    public void setContent(String content) {
        tvPhone.setText(content);
    }
    public String getContent(){
        // Returns whatever the phone view currently displays, so it reflects the last setContent
        // call.
        return tvPhone.getText().toString();
    }
}
