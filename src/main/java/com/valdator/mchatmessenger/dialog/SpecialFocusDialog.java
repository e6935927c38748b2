/*
 * Shows a full-width bottom sheet with two text buttons whose labels and click listeners are set
 * entirely by the caller. The dialog attaches no listeners of its own, so closing it is left to
 * the listeners the caller supplies.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdator.mchatmessenger.R;

public class SpecialFocusDialog extends Dialog {
    private TextView tvSpecial, tvCancel;

    public SpecialFocusDialog(@NonNull Context context) {
        super(context, R.style.TransparentDarkDialog);
        init(context);
    }

    private void init(@NonNull Context context) {
        this.setContentView(R.layout.dialog_special_focus);
        tvSpecial = findViewById(R.id.dialog_special);
        tvCancel = findViewById(R.id.dialog_cancel);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度设置屏幕宽度
        window.setGravity(Gravity.BOTTOM);
    }

    public void setTvSpecial(String str) {
        tvSpecial.setText(str);
    }

    public void setTvCancel(String str) {
        tvCancel.setText(str);
    }

    public void setSpecialClickListener(View.OnClickListener listener) {
        tvSpecial.setOnClickListener(listener);
    }

    public void setClickCancel(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    /**
     * Writes the same view as setTvSpecial.
     */
    public void setText(String text){
        tvSpecial.setText(text);
    }
}
