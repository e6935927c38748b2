/*
 * A ViewPager that keeps an IllegalArgumentException from the base touch interception from
 * propagating, and logs each child's width when a view is added through the single-argument
 * addView.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;


public class MatrixViewPager extends ViewPager {
    private float mPointX;
    private boolean isFirstIntercept = true;
    public MatrixViewPager(Context context) {
        super(context);
    }

    public MatrixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
            try {
                 // When the base class completes normally, its result is passed through unchanged.
                 return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                // The superclass may throw here; don't intercept in that case.
                ex.printStackTrace();
            }
            return false;
    }

    @Override
    public void addView(View child) {
            // The width is read before this pager attaches the child, so it reflects the child's
            // last layout, or 0 if it was never laid out.
            Log.e("dym", "子View width:" + child.getWidth());
            super.addView(child);
    }

}
