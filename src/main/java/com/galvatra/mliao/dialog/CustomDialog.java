/*
 * Dialog that cannot be cancelled and collects a nickname and a gender choice, returning their
 * values through getters and letting the caller attach the handler for the enter button.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.galvatra.mliao.R;

public class CustomDialog extends Dialog {

    private EditText etNickname;
    private Button intoMain;

    public CustomDialog(Context context) {
        this(context, R.style.customDialog);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.custom_dialog, null);
        setContentView(view);
        etNickname = (EditText) findViewById(R.id.et_nickname);
        intoMain = (Button) findViewById(R.id.enter_into_main);
        // Back presses and outside touches do not close this dialog, so the enter button's
        // listener has to dismiss it.
        setCancelable(false);
    }

    /**
     * Returns true only when the male radio button is checked; if no button is checked, the result
     * is false.
     */
    public boolean isMale(){
        RadioButton button = (RadioButton) findViewById(R.id.img_male);
        return button.isChecked();
    }

    public String getNickName() {
        // Leading and trailing whitespace is trimmed, so a field holding only spaces gives an
        // empty string.
        return etNickname.getText().toString().trim();
    }

    public void setNickName(String nickName) {
        etNickname.setText(nickName);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        intoMain.setOnClickListener(clickListener);
    }
}
