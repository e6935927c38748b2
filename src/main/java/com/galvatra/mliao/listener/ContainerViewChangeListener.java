/*
 * Reports when a window's visible height changes during global layout passes, as happens when the
 * soft keyboard opens or closes. A subclass implements onSizeChange, which receives the reference
 * height fixed at construction and the new visible height.
 */
package com.galvatra.mliao.listener;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public abstract class ContainerViewChangeListener implements ViewTreeObserver.OnGlobalLayoutListener{
    private View mContainerView;
    private int mContainerHeight;
    private int mUsableHeightPrevious;

    /**
     * The reference height is the display height minus the status bar height. The status bar
     * height is looked up by name among the android dimensions and counts as 0 when that resource
     * is missing. For example, a 1920 px display with a 72 px status bar gives 1848.
     */
    public ContainerViewChangeListener(Activity activity, View containerView) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        //测量statusbar高度
        int statusbarHeight = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusbarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        init(containerView, screenSize.y - statusbarHeight);
    }

    public ContainerViewChangeListener(View containerView, int containerHeight) {
        init(containerView, containerHeight);
    }

    private void init(View containerView, int containerHeight){
        mContainerHeight = containerHeight;
        mContainerView = containerView;
    }

    @Override
    public void onGlobalLayout() {
        // mUsableHeightPrevious starts at 0, so the first layout with a non-empty frame always
        // fires. After that, a call fires only on a real change, such as the visible height going
        // from 1848 to 1100.
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != mUsableHeightPrevious) {
            mUsableHeightPrevious = usableHeightNow;
            //键盘状态改变回调
            onSizeChange(mContainerHeight, usableHeightNow);
        }
    }

    private int computeUsableHeight() {
        //获取当前的可视窗口
        Rect rect = new Rect();
        mContainerView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    public abstract void onSizeChange(int containerHeight, int usableHeight);
}
