/*
 * Full-width popup with a text input and a send view for writing a comment. Callers set a hint or
 * preset text, attach a click listener to the send view, and read the typed text back with
 * getContent.
 */
package com.galvatra.mliao.pop;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CommentPopupWindow extends PopupWindow {

    public static ChangeQuickRedirect changeQuickRedirect;
    private View mSendView;
    private EditText mEdit;

    public CommentPopupWindow(Context context) {
        super(context);
        View contentView = View.inflate(context, R.layout.pop_moment_comment, null);
        mSendView = contentView.findViewById(R.id.pop_send);
        mEdit = (EditText) contentView.findViewById(R.id.pop_input);
        // Focusable so the EditText can take focus and receive keyboard input; a non-focusable
        // popup cannot.
        setFocusable(true);
        // 设置PopWindow的View
        setContentView(contentView);
        // 设置PopWindow弹窗宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopWindow弹窗高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Color 0 is transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new PaintDrawable(0));
    }

    public void setClickSendListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 4267, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the send view gets the listener, and it replaces any earlier one.
        mSendView.setOnClickListener(listener);
    }

    public void setHint(String hint) {
        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 4268, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mEdit.setHint(hint);
    }

    public String getContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4269, new Class[0], String.class);
        // Returns the current text as a String, empty when nothing is typed, unless PatchProxy
        // supplies the result.
        return result.isSupported ? (String) result.result : mEdit.getText().toString();
    }

    public void setContent(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 4270, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the whole input text, including anything the user typed.
        mEdit.setText(content);
    }
}
