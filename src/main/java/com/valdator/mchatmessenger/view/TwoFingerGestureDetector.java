/*
 * Tracks one two-finger gesture at a time from the MotionEvents of a view. When the second finger
 * touches down, the start midpoint, gap and angle are recorded. Each later move compares the
 * current fingers with that start and reports scale, rotation and at most one drag through the
 * listener. Any finger up, or a cancel, ends the gesture. Three boolean switches gate the three
 * kinds of report, and the return value of onTouchEvent lets the caller consume events while a
 * gesture runs.
 */
package com.valdator.mchatmessenger.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns the touches of exactly two fingers into gestures: a drag of both fingers together, a
 * pinch (scale) and a rotation, each of which can be disabled. A drag is reported once per
 * gesture, when the fingers' midpoint has moved 60dp while their gap stayed within a fifth of its
 * start; scale and rotation are reported on every move.
 */
public class TwoFingerGestureDetector {

    public interface OnTwoFingerGestureListener {
        /**
         * Rotation in degrees since both fingers touched down, clockwise positive.
         */
        void OnRotation(float angle);

        /**
         * True when a two-finger gesture starts, false when it ends.
         */
        void onTwoFingerGestureState(boolean isGesture);

        /**
         * Midpoint travel in pixels, and the same as a fraction of the view's width and height.
         */
        void OnDoubleDrag(float dx, float dy, float normalizedX, float normalizedY);

        /**
         * Finger gap now divided by the gap at the start, around the fingers' midpoint.
         */
        void OnScale1(float scale, float focusX, float focusY);

        /**
         * Change of the finger gap in pixels since the start.
         */
        void OnScale2(float gap);
    }

    /**
     * Distance in dp, turned into pixels once in the constructor.
     */
    private static final float DRAG_DISTANCE_DP = 60;
    /**
     * The finger gap may change by at most this fraction of its start value for the motion to
     * count as a drag.
     */
    private static final float DRAG_MAX_GAP_CHANGE = 0.2f;

    private final OnTwoFingerGestureListener mListener;
    private final float mDragDistance;
    /**
     * All three kinds of report are on until disabled.
     */
    private boolean mDragging = true;
    private boolean mScaling = true;
    private boolean mRotating = true;

    private boolean mInGesture;
    /**
     * Set by the first drag report, so each gesture reports its drag only once.
     */
    private boolean mDragReported;
    private float mStartMidX;
    private float mStartMidY;
    private float mStartGap;
    private float mStartAngle;

    public TwoFingerGestureDetector(Context context, OnTwoFingerGestureListener listener) {
        mListener = listener;
        // Example: on a screen with density 2.0, a drag needs 120 px of midpoint travel.
        mDragDistance = DRAG_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    public void enableDragging() {
        mDragging = true;
    }

    public void disableDragging() {
        mDragging = false;
    }

    public void disableScaling() {
        mScaling = false;
    }

    public void disableRotating() {
        mRotating = false;
    }

    /**
     * Feeds one touch event of view. Returns true while the event belongs to a two-finger gesture.
     */
    public boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // ACTION_POINTER_DOWN fires for each extra finger: with two down a gesture starts,
                // and a third finger ends the running one.
                if (event.getPointerCount() == 2) {
                    start(event);
                } else if (mInGesture) {
                    end();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves made with one finger, or with three, are ignored.
                if (mInGesture && event.getPointerCount() == 2) {
                    move(view, event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Returns true for the event that ends the gesture, because mInGesture is already
                // false by the final return.
                if (mInGesture) {
                    end();
                    return true;
                }
                break;
            default:
                break;
        }
        return mInGesture;
    }

    private void start(MotionEvent event) {
        mInGesture = true;
        mDragReported = false;
        // While exactly two fingers are down, pointer indices 0 and 1 are those two fingers.
        mStartMidX = (event.getX(0) + event.getX(1)) / 2;
        mStartMidY = (event.getY(0) + event.getY(1)) / 2;
        mStartGap = gap(event);
        mStartAngle = angle(event);
        mListener.onTwoFingerGestureState(true);
    }

    private void move(View view, MotionEvent event) {
        float midX = (event.getX(0) + event.getX(1)) / 2;
        float midY = (event.getY(0) + event.getY(1)) / 2;
        float gap = gap(event);
        // The guard avoids dividing by a start gap of 0. Example: a start gap of 200 px and a
        // current gap of 300 px give a scale of 1.5 and an OnScale2 value of 100.
        if (mScaling && mStartGap > 0) {
            mListener.OnScale1(gap / mStartGap, midX, midY);
            mListener.OnScale2(gap - mStartGap);
        }
        if (mRotating) {
            // Example: a start angle of 10 degrees and a current angle of 40 give 30; screen y
            // grows downward, so a positive value is clockwise.
            mListener.OnRotation(angle(event) - mStartAngle);
        }
        float dx = midX - mStartMidX;
        float dy = midY - mStartMidY;
        // Example: with a start gap of 200 px, the gap must stay between 160 and 240 px for the
        // motion to count as a drag.
        boolean gapKept = Math.abs(gap - mStartGap) <= mStartGap * DRAG_MAX_GAP_CHANGE;
        if (mDragging && !mDragReported && gapKept && Math.hypot(dx, dy) >= mDragDistance) {
            mDragReported = true;
            // At least 1, so a view that is not yet laid out does not cause a division by zero.
            float width = Math.max(1, view.getWidth());
            float height = Math.max(1, view.getHeight());
            mListener.OnDoubleDrag(dx, dy, dx / width, dy / height);
        }
    }

    private void end() {
        mInGesture = false;
        mListener.onTwoFingerGestureState(false);
    }

    private static float gap(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        // atan2 gives a value from -180 to 180 degrees for the line from finger 0 to finger 1.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
