/*
 * Full-width popup with delete and forward actions for messages. It measures its layout once at
 * construction so callers can learn its height before it is shown, and it lets them attach a click
 * listener to each action.
 */
package com.galvatra.mliao.pop;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MoreMsgCheckPopWindow extends PopupWindow {

    public static ChangeQuickRedirect changeQuickRedirect;
    private View delete;
    private View forward;
    private int contentViewHeight;

    public MoreMsgCheckPopWindow(Context context) {
        super(context);
        View contentView = View.inflate(context, R.layout.pop_more_msg_check, null);
        // A MeasureSpec of 0 means UNSPECIFIED, so the layout measures to the height it wants; the
        // result is cached and is not updated if the content changes later.
        contentView.measure(0, 0);
        contentViewHeight = contentView.getMeasuredHeight();
        delete = contentView.findViewById(R.id.more_msg_check_delete);
        forward = contentView.findViewById(R.id.more_msg_check_forward);
        // 设置PopWindow的View
        setContentView(contentView);
        // 设置PopWindow弹窗宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopWindow弹窗高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new PaintDrawable(0));
    }


    /**
     * Returns the height cached in the constructor, not the height of the shown window.
     */
    public int getContentViewHeight() {
        return contentViewHeight;
    }

    public void setDeleteListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 4271, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces any earlier listener on the delete view.
        delete.setOnClickListener(listener);
    }

    public void setForwardListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 4272, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        forward.setOnClickListener(listener);
    }
}
