/*
 * A layout the user drags upward: touches move it by scrolling its content, and on release a
 * Scroller animates it either the rest of the way up or back to rest. The mUnlocking flag links
 * the touch handler and computeScroll. It is set when an unlock starts and blocks touches until
 * the slide ends, and then computeScroll hides the view and reports completion. resetView returns
 * everything to the closed, visible state and refreshes the clock text.
 */
package com.valdator.mchatmessenger.global;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;

import java.util.Date;

/**
 * Door of the lock screen, holding the clock (text_time, text_date). Pulled up by more than a
 * third of its height it slides away: trueUnlock is called on release and onUnlockFinish once it
 * is gone. A shorter pull lets it fall back.
 */
public class PullDoorView extends RelativeLayout implements IResetView {
    private static final int SLIDE_DURATION = 300;

    private final Scroller mScroller;
    private IUnLockListener mUnlockListener;
    /**
     * Y of the last ACTION_DOWN, the origin from which the pull distance is measured.
     */
    private float mDownY;
    /**
     * True from the release that starts an unlock until the slide finishes or resetView runs.
     */
    private boolean mUnlocking;

    public PullDoorView(Context context) {
        this(context, null);
    }

    public PullDoorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context, new DecelerateInterpolator());
    }

    public void setUnlockListener(IUnLockListener listener) {
        mUnlockListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mUnlocking) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any running slide so it doesn't fight the finger's scrolling.
                mScroller.forceFinished(true);
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only an upward pull moves the door.
                scrollTo(0, (int) Math.max(0, mDownY - event.getY()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int scrollY = getScrollY();
                // With a height of 900 the threshold is 300 (integer division); a release at
                // scrollY 301 slides the remaining 599 pixels up, while at 300 or less the door
                // scrolls back by scrollY to 0.
                if (scrollY > getHeight() / 3) {
                    mUnlocking = true;
                    if (mUnlockListener != null) {
                        mUnlockListener.trueUnlock();
                    }
                    mScroller.startScroll(0, scrollY, 0, getHeight() - scrollY, SLIDE_DURATION);
                } else {
                    mScroller.startScroll(0, scrollY, 0, -scrollY, SLIDE_DURATION);
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // Keeps requesting frames until the Scroller reports the animation done.
            postInvalidateOnAnimation();
        } else if (mUnlocking) {
            mUnlocking = false;
            setVisibility(GONE);
            if (mUnlockListener != null) {
                mUnlockListener.onUnlockFinish();
            }
        }
    }

    /**
     * Closes the door again, showing the current time.
     */
    @Override
    public void resetView() {
        // Cancels a slide in progress, so computeScroll won't later hide the view or call
        // onUnlockFinish.
        mScroller.forceFinished(true);
        mUnlocking = false;
        scrollTo(0, 0);
        setVisibility(VISIBLE);
        updateTime();
    }

    @Override
    public void updateTime() {
        // Each text view is looked up by id and skipped if it is absent from this layout.
        TextView time = findViewById(R.id.text_time);
        if (time != null) {
            time.setText(TimeUtil.getCurrentTime());
        }
        TextView date = findViewById(R.id.text_date);
        if (date != null) {
            date.setText(DateFormat.format("yyyy-MM-dd EEE", new Date()));
        }
    }
}
