/*
 * Notice dialog that only shows a fixed layout. Its show and dismiss overrides add nothing to
 * Dialog's own behavior, so the caller decides when it closes.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;

import com.valdator.mchatmessenger.R;

public class DeleteSuccessDialog extends Dialog {

    public DeleteSuccessDialog(Context context) {
        super(context, R.style.dialog);
        init();
    }

    private void init(){
        setContentView(R.layout.delete_success_dialog);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
