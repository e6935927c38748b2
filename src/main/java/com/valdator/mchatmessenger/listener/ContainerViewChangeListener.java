/*
 * Reports each change in the visible height of the window that holds a view, once this object is
 * receiving global layout callbacks. Each layout pass measures the window's visible display frame
 * and compares it with the last height seen. Only a change reaches the subclass's onSizeChange,
 * together with a fixed reference height given at construction.
 */
package com.valdator.mchatmessenger.listener;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 视图高度改变监听
 */
public abstract class ContainerViewChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private View mContainerView;
    private int mContainerHeight;
    /**
     * Starts at 0, so the first layout pass always reports unless the visible height is also 0.
     */
    private int mUsableHeightPrevious;

    /**
     * The reference height is the display height minus the status bar height, read from the
     * platform's "status_bar_height" dimen. If that resource is missing, 0 is subtracted. For
     * example, a display 2340 tall with an 80 status bar gives 2260.
     */
    public ContainerViewChangeListener(Activity activity, View containerView) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        // 获取状态栏高度
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }

        int containerHeight = size.y - statusBarHeight; // 计算容器高度

        init(containerView, containerHeight);
    }

    public ContainerViewChangeListener(View containerView, int containerHeight) {
        init(containerView, containerHeight);
    }

    private void init(View containerView, int containerHeight) {
        mContainerHeight = containerHeight;
        mContainerView = containerView;
    }

    @Override
    public void onGlobalLayout() {
        int usableHeightNow = computeUsableHeight(); // 计算当前可见高度
        if (usableHeightNow != mUsableHeightPrevious) { // 比较是否有变化，如果没有跳过
            this.mUsableHeightPrevious = usableHeightNow;
            onSizeChange(mContainerHeight, usableHeightNow); // 回调此次高度值给子类处理
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        // Fills the rect with the visible area of the whole window the view belongs to, not the
        // view's own bounds; top 80 and bottom 1500 give 1420.
        mContainerView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public abstract void onSizeChange(int containerHeight, int operationHeight);
}
