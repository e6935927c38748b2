/*
 * Builds a generic prompt with a message and two buttons, using the customDialog style. init looks
 * up the text views once, so callers can set button labels and click listeners at any time after
 * construction. Nothing here dismisses the dialog on a button click, so the supplied listeners
 * must do it.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;

public class GlobalGeneralDialog extends Dialog {
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfim;

    public GlobalGeneralDialog(Context context) {
        super(context, R.style.customDialog);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_global_general);
        tvContent = findViewById(R.id.content);
        tvCancel = findViewById(R.id.cancel);
        tvConfim = findViewById(R.id.confirm);


    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Sets the message before the window appears and then goes through show(), so the text is in
     * place on first draw.
     */
    public void show(String content) {
        tvContent.setText(content);
        show();
    }

    public void setTvCancel(String name) {
        tvCancel.setText(name);
    }

    public void setTvConfim(String name) {
        tvConfim.setText(name);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    public void setConfimClickListener(View.OnClickListener listener) {
        tvConfim.setOnClickListener(listener);
    }

}
