/*
 * Delete-friend prompt with a message that can be set; cancel dismisses by default, while the
 * submit button does nothing until the caller attaches a handler.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvatra.mliao.R;

public class DeleteFriendDialog extends Dialog {

    private View cancel;
    private View submit;
    private TextView content;

    public DeleteFriendDialog(Context context) {
        super(context, R.style.dialog);
        init();
    }

    private void init(){
        setContentView(R.layout.dialog_delete_friend);
        cancel = findViewById(R.id.dialog_delete_friend_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit = findViewById(R.id.dialog_delete_friend_submit);
        content = (TextView) findViewById(R.id.dialog_delete_friend_content);
    }

    /**
     * Replaces the built-in dismiss handler, so a custom cancel listener must call dismiss()
     * itself if the dialog should close.
     */
    public void setCancelListener(View.OnClickListener l){
        cancel.setOnClickListener(l);
    }
    /**
     * Submit never dismisses on its own; the given listener decides what happens.
     */
    public void setSubmitListener(View.OnClickListener l){
        submit.setOnClickListener(l);
    }
    public void setContent(String s){
        content.setText(s);
    }
}
