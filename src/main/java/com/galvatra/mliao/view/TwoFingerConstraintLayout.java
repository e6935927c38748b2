/*
 * ConstraintLayout that watches for a two-finger drag and, when one is reported, calls
 * AdvanceFunctionManager to switch the advanced function. Each constructor builds a
 * TwoFingerGestureDetector with the inner listener and enables dragging. dispatchTouchEvent then
 * passes every MotionEvent to the detector before the normal dispatch, so child views still get
 * their touches. Only OnDoubleDrag does anything; the scale, rotation and state callbacks are
 * empty.
 */
package com.galvatra.mliao.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galvatra.mliao.global.AdvanceFunctionManager;

public class TwoFingerConstraintLayout extends ConstraintLayout {
    private static final String TAG = "TwoFingerConstraintLayout";

    private TwoFingerGestureDetector mTwoFingerGestureDetector;

    public TwoFingerConstraintLayout(Context context) {
        super(context);
        mTwoFingerGestureDetector = new TwoFingerGestureDetector(getContext(), new TwoFingerGestureListener());
        // This is repeated in each constructor so the detector is configured before the first
        // touch arrives.
        mTwoFingerGestureDetector.enableDragging();
    }

    public TwoFingerConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTwoFingerGestureDetector = new TwoFingerGestureDetector(getContext(), new TwoFingerGestureListener());
        mTwoFingerGestureDetector.enableDragging();
    }

    public TwoFingerConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTwoFingerGestureDetector = new TwoFingerGestureDetector(getContext(), new TwoFingerGestureListener());
        mTwoFingerGestureDetector.enableDragging();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every touch of this layout, also those its children handle.
        mTwoFingerGestureDetector.onTouchEvent(this, ev);
        // The detector's return value is ignored, and returning super's result leaves touch
        // handling for children and this layout unchanged.
        return super.dispatchTouchEvent(ev);
    }

    private class TwoFingerGestureListener implements TwoFingerGestureDetector.OnTwoFingerGestureListener {

        @Override
        public void OnScale1(float mScale, float mScaleFocusX, float mScaleFocusY) {
        }

        @Override
        public void OnScale2(float grasp) {
        }

        @Override
        public void OnDoubleDrag(float xDis, float yDis, float mFocusX, float mFocusY) {
            // The drag distances and focus point are not used; any reported double drag triggers
            // the switch.
            AdvanceFunctionManager.getInstance().execAdvanceFunctionSwitch(getContext());
        }

        @Override
        public void OnRotation(float mAngle) {

        }

        @Override
        public void onTwoFingerGestureState(boolean state) {

        }

    }
}
