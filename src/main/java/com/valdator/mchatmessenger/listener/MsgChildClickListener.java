/*
 * Tells single taps from double taps on a recycler item's child view. The first tap records the
 * child and schedules a runnable 200 ms later on the main thread. Taps inside that window only
 * raise the count. The runnable reports the result and then clears every field, so the next tap
 * starts a new window.
 */
package com.valdator.mchatmessenger.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.teltano.bxlib.adapter.BaseRecyclerAdapter;

/**
 * 子控件的单击与双击点击事件
 */
public abstract class MsgChildClickListener implements BaseRecyclerAdapter.ChildClickListener {

    private Handler handler = new Handler(Looper.getMainLooper());

    private View mChildView;
    private View mParent;
    private int mPosition = -1;
    private int mClickCount;
    private Runnable mDelayed = () -> {
        if (mClickCount == 1) {
            onOnceClick(mParent, mChildView, mPosition);
        } else if (mClickCount == 2) {
            onDoubleClick(mParent, mChildView, mPosition);
        }
        this.mChildView = null;
        this.mParent = null;
        this.mPosition = -1;
        this.mClickCount = 0;
    };

    @Override
    public void childOnClick(View parent, View childView, int position) {
        if (mChildView == null) {
            mChildView = childView;
            mParent = parent;
            mPosition = position;
            mClickCount = 1;
            handler.postDelayed(mDelayed, 200);
        } else if (mChildView == childView) {
            mClickCount = 2;
        }
    }

    public abstract void onOnceClick(View parent, View childView, int position);
    public abstract void onDoubleClick(View parent, View childView, int position);
}
