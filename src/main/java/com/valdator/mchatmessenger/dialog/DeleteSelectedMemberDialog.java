/*
 * Cancel and confirm shell with its own layout, like DeleteDialog. Neither button has a default
 * handler, so both do nothing until setCancelClickListener and setConfimClickListener are called,
 * and nothing in this class dismisses the dialog.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;

public class DeleteSelectedMemberDialog extends Dialog {
    public DeleteSelectedMemberDialog(Context context) {
        super(context, R.style.customDialog);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_detele_selected_member);
        tvCancel = (TextView) findViewById(R.id.cancel);
        tvConfim = (TextView) findViewById(R.id.confirm);
    }

    @Override
    public void show() {
        super.show();
    }

    private TextView tvCancel;

    public void setCancelClickListener(View.OnClickListener clickListener) {
        tvCancel.setOnClickListener(clickListener);
    }

    private TextView tvConfim;

    /**
     * Replaces any earlier confirm listener, since a View holds only one click listener.
     */
    public void setConfimClickListener(View.OnClickListener clickListener) {
        tvConfim.setOnClickListener(clickListener);

    }
}
