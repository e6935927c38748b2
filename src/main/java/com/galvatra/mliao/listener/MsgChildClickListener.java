/*
 * Tells a single tap from a double tap on recycler child views by waiting 200 ms after the first
 * tap. childOnClick records the tapped child and posts mDelayed on the main looper. onDelayedClick
 * then calls onOnceClick or onDoubleClick and clears the recorded state, so the next tap opens a
 * new window.
 */
package com.galvatra.mliao.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;

public abstract class MsgChildClickListener implements BaseRecyclerAdapter.ChildClickListener {
    private Handler handler = new Handler(Looper.getMainLooper());
    private View mChildView;
    private View mParent;
    private int mPosition = -1;
    private int mClickCount;

    @Override
    public void childOnClick(View parent, View childView, int position) {
        if (mChildView == null) {
            this.mChildView = childView;
            this.mParent = parent;
            this.mPosition = position;
            mClickCount = 1;
            handler.postDelayed(mDelayed, 200);
        } else {
            // Within the window, only taps on the same child count, and any number of them still
            // gives one double tap. Taps on other children are ignored.
            if (mChildView == childView) {
                mClickCount = 2;
            }
        }
    }

    private Runnable mDelayed = new Runnable() {
        @Override
        public void run() {
            onDelayedClick();
        }
    };

    final void onDelayedClick() {
        if (mClickCount == 1) {
            onOnceClick(mParent, mChildView, mPosition);
        } else if (mClickCount == 2) {
            onDoubleClick(mParent, mChildView, mPosition);
        }
        mChildView = null;
        mParent = null;
        mPosition = -1;
        mClickCount = 0;
    }

    public abstract void onOnceClick(View parent, View childView, int position);

    public abstract void onDoubleClick(View parent, View childView, int position);
}
