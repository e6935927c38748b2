/*
 * Dialog that asks for a nickname and a gender choice and cannot be cancelled.
 * setCancelable(false) stops back and outside touch from closing it, and nothing in the class
 * dismisses it. The caller's listener on the enter button reads getNickName and isMale and has to
 * close the dialog.
 */
package com.valdator.mchatmessenger.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.valdator.mchatmessenger.R;

public class CustomDialog extends Dialog {
    private EditText etNickname;

    public CustomDialog(Context context) {
        this(context, R.style.customDialog);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    @SuppressLint("InflateParams")
    private void init() {
        setContentView(View.inflate(getContext(), R.layout.custom_dialog, null));
        etNickname = (EditText) findViewById(R.id.et_nickname);
        intoMain = (Button) findViewById(R.id.enter_into_main);
        setCancelable(false);
    }

    public boolean isMale() {
        // Looked up on each call; returns only whether the male button is checked, so false covers
        // any other choice or none.
        RadioButton radio1 = (RadioButton) findViewById(R.id.img_male);
        return radio1.isChecked();
    }

    public String getNickName() {
        // Trimmed, so input made only of whitespace comes back as "".
        return etNickname.getText().toString().trim();
    }

    public void setNickName(String nickname) {
        etNickname.setText(nickname);
    }

    /**
     * Assigned in init, which the constructor calls, so setClickListener works right after
     * construction.
     */
    private Button intoMain;

    public void setClickListener(View.OnClickListener clickListener) {
        intoMain.setOnClickListener(clickListener);

    }


}
