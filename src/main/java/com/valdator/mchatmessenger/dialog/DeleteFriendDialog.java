/*
 * Cancel dismisses by default, but setCancelListener replaces that handler rather than adding to
 * it, so a custom cancel listener must dismiss itself. Submit has no default handler at all.
 * setContent fills the message text, and all views are looked up in init from the constructor.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;

/**
 * 删除好友提示弹窗
 */

public class DeleteFriendDialog extends Dialog {
    /**
     * Kept as plain View because only click listeners are attached to them.
     */
    private View cancel,submit;
    private TextView content;

    public DeleteFriendDialog(Context context) {
        super(context, R.style.dialog);
        init();
    }

    private void init(){
        setContentView(R.layout.dialog_delete_friend);
        cancel = findViewById(R.id.dialog_delete_friend_cancel);
        // This is the default handler only; a View holds one click listener, so setCancelListener
        // replaces it.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        submit = findViewById(R.id.dialog_delete_friend_submit);
        content = (TextView)findViewById(R.id.dialog_delete_friend_content);
    }

    public void setCancelListener(View.OnClickListener listener){
        cancel.setOnClickListener(listener);
    }

    public void setSubmitListener(View.OnClickListener listener){
        submit.setOnClickListener(listener);
    }

    public void setContent(String contentString){
        content.setText(contentString);
    }
}
