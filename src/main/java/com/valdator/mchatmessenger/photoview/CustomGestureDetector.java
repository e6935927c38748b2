/*
 * Turns a stream of MotionEvents into drag, fling and scale callbacks on one OnGestureListener.
 * Every event goes first to a ScaleGestureDetector, which passes on only finite scale factors; the
 * switch then follows one active pointer for dragging. ACTION_DOWN obtains the VelocityTracker and
 * records the start position. ACTION_MOVE reports deltas from the last accepted position, and
 * ACTION_UP or ACTION_CANCEL recycles the tracker through release. Moves and ups that arrive
 * without a preceding down are therefore ignored.
 */
package com.valdator.mchatmessenger.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Turns touches into the raw drag, fling and pinch callbacks of OnGestureListener. A drag starts
 * once the finger has moved by the touch slop and is not reported while a pinch is in progress;
 * a drag released fast enough ends in a fling with the finger's velocity in px/s.
 */
class CustomGestureDetector {
    private final OnGestureListener mListener;
    private final ScaleGestureDetector mScaleDetector;
    private final float mTouchSlop;
    private final float mMinimumVelocity;
    /**
     * Non-null only from ACTION_DOWN until the next up or cancel; MOVE and UP check for null.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * Holds a pointer id, not an index, because indexes shift as fingers go down and up; it is
     * turned into an index on each move.
     */
    private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;

    CustomGestureDetector(Context context, OnGestureListener listener) {
        mListener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // A NaN or infinite factor is not passed on; returning false tells the detector
                // the event was not handled, so it keeps measuring from the last handled span.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                mListener.onScale(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    void onTouchEvent(MotionEvent ev) {
        // The scale detector sees every event, so a pinch is tracked even on events the drag code
        // below ignores.
        mScaleDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(ev);
                mLastX = ev.getX();
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                // Drops a move whose tracked pointer is missing from the event, or one that comes
                // without a down.
                if (index < 0 || mVelocityTracker == null) {
                    break;
                }
                float x = ev.getX(index);
                float y = ev.getY(index);
                float dx = x - mLastX;
                float dy = y - mLastY;
                if (!mDragging) {
                    // Slop is measured from the down position, because mLastX/mLastY only advance
                    // once dragging starts; e.g. with a slop of 8 px, a move of (6, 6) is 8.49 px
                    // away, so the drag starts and that whole delta is reported.
                    mDragging = Math.hypot(dx, dy) >= mTouchSlop;
                }
                if (mDragging) {
                    // During a pinch the position still advances and the velocity is still fed, so
                    // the first drag delta after the pinch does not jump.
                    if (!mScaleDetector.isInProgress()) {
                        mListener.onDrag(dx, dy);
                    }
                    mLastX = x;
                    mLastY = y;
                    mVelocityTracker.addMovement(ev);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // When the tracked finger lifts, the drag follows the remaining one.
                int index = ev.getActionIndex();
                if (ev.getPointerId(index) == mActivePointerId) {
                    // The survivor is the other of the first two pointers: index 1 when index 0
                    // lifts, otherwise index 0.
                    int newIndex = index == 0 ? 1 : 0;
                    mActivePointerId = ev.getPointerId(newIndex);
                    mLastX = ev.getX(newIndex);
                    mLastY = ev.getY(newIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (mDragging && mVelocityTracker != null) {
                    mVelocityTracker.addMovement(ev);
                    // A unit of 1000 ms gives pixels per second, the unit of the scaled minimum
                    // fling velocity.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float vx = mVelocityTracker.getXVelocity();
                    float vy = mVelocityTracker.getYVelocity();
                    // The faster axis decides; e.g. vx = 30 and vy = -120 against a minimum of 100
                    // fling, because |vy| is 120.
                    if (Math.max(Math.abs(vx), Math.abs(vy)) >= mMinimumVelocity) {
                        // The start point passed is the last drag position, not the position of
                        // the up event.
                        mListener.onFling(mLastX, mLastY, vx, vy);
                    }
                }
                release();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the gesture without a fling.
                release();
                break;
            default:
                break;
        }
    }

    private void release() {
        // Resets per-gesture state; the recycled tracker is dropped so that nothing uses it until
        // the next down obtains a new one.
        mActivePointerId = MotionEvent.INVALID_POINTER_ID;
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
