package com.valdator.mchatmessenger.pop;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valdator.mchatmessenger.R;

/**
 * Full-width popup offering delete and forward actions, with click listeners attached by callers.
 * It measures its layout up front so callers can learn its height before it is shown.
 */
public class MoreMsgCheckPopWindow extends PopupWindow {
    private View delete, forward;
    private int contentViewHeight;

    public MoreMsgCheckPopWindow(Context context) {
        super(context);
        View contentView = View.inflate(context, R.layout.pop_more_msg_check, null);
        // A spec of 0 means unspecified, so this yields the layout's natural height; the value is
        // cached once here and is not updated later.
        contentView.measure(0, 0);
        contentViewHeight = contentView.getMeasuredHeight();
        delete = contentView.findViewById(R.id.more_msg_check_delete);
        forward = contentView.findViewById(R.id.more_msg_check_forward);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new PaintDrawable(0));

    }

    public int getContentViewHeight() {
        return contentViewHeight;
    }

    public void setDeleteListener(View.OnClickListener listener) {
        delete.setOnClickListener(listener);
    }

    public void setForwardListener(View.OnClickListener listener) {
        forward.setOnClickListener(listener);
    }

}
