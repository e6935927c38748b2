/*
 * A bottom-anchored dialog with two text buttons, a main action and a cancel. The caller supplies
 * their labels and click handlers through the setters. The views are looked up in the constructor,
 * so the setters work right after construction.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvatra.mliao.R;

public class SpecialFocusDialog extends Dialog {

    private TextView tvSpecial;
    private TextView tvCancel;



    public SpecialFocusDialog(Context context) {
        super(context, R.style.TransparentDarkDialog);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_special_focus);
        tvSpecial = (TextView) findViewById(R.id.dialog_special);
        tvCancel = (TextView) findViewById(R.id.dialog_cancel);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);

    }

    public void setTvSpecial(String special){
        tvSpecial.setText(special);
    }

    public void setTvCancel(String cancel) {
        tvCancel.setText(cancel);
    }

    public void setSpecialClickListener(View.OnClickListener listener){
        tvSpecial.setOnClickListener(listener);
    }

    /**
     * Like setSpecialClickListener, this only attaches the handler; nothing in this class
     * dismisses the dialog.
     */
    public void setClickCancel(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    /**
     * Writes the same view as setTvSpecial, so whichever is called last sets the label.
     */
    public void setText(String name){
        tvSpecial.setText(name);
    }
}
