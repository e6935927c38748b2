package com.valdator.mchatmessenger.pop;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.valdator.mchatmessenger.R;

/**
 * Full-width, focusable popup holding a text field and a send view for entering a comment. Callers
 * set the hint and any starting text and register a click listener on the send view, then read the
 * typed text with getContent.
 */
public class CommentPopupWindow extends PopupWindow{
    private EditText mEdit;
    private View mSendView;
    public CommentPopupWindow(Context context) {
        super(context);

        View inflate = View.inflate(context, R.layout.pop_moment_comment, null);
        mSendView = inflate.findViewById(R.id.pop_send);
        mEdit = inflate.findViewById(R.id.pop_input);
        setFocusable(true);
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new PaintDrawable(0));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Asks for the keyboard to be shown and the window to be resized, so the input stays above
        // the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setClickSendListener(View.OnClickListener listener) {
        mSendView.setOnClickListener(listener);
    }

    public void setHint(String tips){
        mEdit.setHint(tips);
    }

    /**
     * Returns the field's current text, which is an empty string when the field is blank.
     */
    public String getContent() {
        return mEdit.getText().toString();
    }

    public void setContent(String content) {
        mEdit.setText(content);
    }
}
