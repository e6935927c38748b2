/*
 * A ViewPager that can advance by itself and that reports how far the current page has scrolled.
 * startPlay starts a Timer whose background thread posts a message every 3000 ms. A main-thread
 * Handler receives it and smooth-scrolls to the next page, skipping ticks while the user is
 * touching and one tick right after a touch ends. The constructor uses reflection to swap in a
 * scroller that forces every page scroll to take 2000 ms. onScrollChanged turns the horizontal
 * offset into a fraction of one page for the listener.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public class ScrollProgressViewPager extends ViewPager {
    private OnScrollProgressListener mOnScrollProgressListener;
    private Method mSetCurrentItem;

    private Timer mTimerPlay;

    private boolean isTouch = false;
    private boolean isCancel = false;
    /**
     * Bound to the main looper because it changes the pager, and the timer thread only posts
     * messages to it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            // While a finger is down, each tick is dropped. Once the touch ends, isCancel makes
            // the next tick be dropped too, so the page does not jump right after the user lets
            // go.
            if (isTouch) {
                return;
            }
            if (isCancel) {
                isCancel = false;
                return;
            }
            setCurrentItem(getCurrentItem() + 1, true);
        }
    };

    public ScrollProgressViewPager(Context context) {
        this(context,null);
    }

    public ScrollProgressViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Replace the pager's scroller so page changes use a fixed duration
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, new MyScroller(context));
        }catch (Exception e) {
            // If the field lookup or assignment fails, the exception is only printed and the
            // default scroller stays, keeping the usual scroll duration.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouch = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouch = false;
                isCancel = true;
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (mOnScrollProgressListener != null) {
            float width = getWidth();
            // item is the whole page index and val is the position in pages. For example, width
            // 1000 and l 2500 give item 2 and val 2.5, so 0.5 is reported.
            int item = (int) (l / width);
            float val = l / width;
            // At an exact page boundary reached while scrolling forward, item is lowered so the
            // finished page reports 1.0 rather than 0. For example, l 2000 with oldl 1990 reports
            // 1.0, while reaching 2000 from 2010 reports 0.
            if (l % width == 0){
                if (l > oldl) {
                    item--;
                }
                val -= item;
                mOnScrollProgressListener.onScrollProgress(val);
                return;
            }
            val -= item;
            mOnScrollProgressListener.onScrollProgress(val);

        }
    }

    public void setOnScrollProgressListener(OnScrollProgressListener onScrollProgressListener) {
        mOnScrollProgressListener = onScrollProgressListener;
    }

    public void startPlay(){
        // Cancels any earlier timer so that only one keeps posting ticks.
        if (mTimerPlay != null){
            mTimerPlay.cancel();
        }
        mTimerPlay = new Timer();
        // A delay of 0 posts the first advance at once, and later ones follow every 3000 ms.
        mTimerPlay.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        },0,3_000);
    }

    public void stopPlay(){
        if (mTimerPlay != null) {
            // Cancelling stops future ticks, but a message already posted to the handler can still
            // advance one page.
            mTimerPlay.cancel();
            mTimerPlay = null;
        }
    }

    public interface OnScrollProgressListener {
        void onScrollProgress(float pos);
    }

    private class MyScroller extends Scroller{
        /**
         * 2000 ms is shorter than the 3000 ms period in startPlay, so an automatic scroll normally
         * ends before the next tick.
         */
        private int mScrollDuration = 2000;

        public MyScroller(Context context) {
            super(context);
        }

        public MyScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public MyScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Both overloads discard the requested duration and use mScrollDuration, so any scroll
            // started through this scroller takes 2000 ms.
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }
}
