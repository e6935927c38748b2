package com.galvatra.mliao.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * ViewPager that treats an IllegalArgumentException thrown during touch interception as "don't
 * intercept", rather than letting it propagate.
 */
public class MatrixViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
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
        // When changeQuickRedirect handles this call, its Boolean result replaces the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 8657, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            try {
                 return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                // The superclass may throw here; don't intercept in that case.
                ex.printStackTrace();
            }
            return false;
        }
    }

    @Override
    public void addView(View child) {
        if (!PatchProxy.proxy(new Object[]{child}, this, changeQuickRedirect, false, 8658, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The width is read before the child has been laid out, so it is usually 0 here.
            Log.e("dym", "子View width:" + child.getWidth());
            super.addView(child);
        }
    }

}
