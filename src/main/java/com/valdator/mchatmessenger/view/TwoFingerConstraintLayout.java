/*
 * ConstraintLayout that passes every touch event to a two-finger gesture detector before normal
 * dispatch. Each constructor builds the detector with dragging enabled. A two-finger drag asks
 * AdvanceFunctionManager to run its function switch with this layout's context. Rotation, scale
 * and gesture-state callbacks do nothing.
 */
package com.valdator.mchatmessenger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdator.mchatmessenger.global.AdvanceFunctionManager;

public class TwoFingerConstraintLayout extends ConstraintLayout {
    private TwoFingerGestureDetector mTwoFingerGestureDetector;
    private static final String TAG = "TwoFingerConstraintLayout";

    public TwoFingerConstraintLayout(Context context) {
        super(context);
        mTwoFingerGestureDetector = new TwoFingerGestureDetector(this.getContext(),new TwoFingerGestureListener());
        mTwoFingerGestureDetector.enableDragging();
    }

    public TwoFingerConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTwoFingerGestureDetector = new TwoFingerGestureDetector(this.getContext(),new TwoFingerGestureListener());
        mTwoFingerGestureDetector.enableDragging();
    }

    public TwoFingerConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTwoFingerGestureDetector = new TwoFingerGestureDetector(this.getContext(),new TwoFingerGestureListener());
        mTwoFingerGestureDetector.enableDragging();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every touch of this layout, also those its children handle.
        mTwoFingerGestureDetector.onTouchEvent(this, ev);
        // Returning the superclass result keeps the children's own touch handling unchanged, since
        // the detector only observes.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Inner class, so it can reach the layout's getContext for the switch call.
     */
    private class TwoFingerGestureListener implements TwoFingerGestureDetector.OnTwoFingerGestureListener {

        @Override
        public void OnRotation(float mAngel) {

        }

        @Override
        public void OnScale1(float mScale, float mScaleFocusX, float mScaleFocusY) {

        }

        @Override
        public void OnScale2(float fGap) {

        }

        @Override
        public void OnDoubleDrag(float mDx, float mDy, float offsetX, float offsetY) {
            // Runs on every OnDoubleDrag the detector reports. The drag distances passed in are
            // not used.
            AdvanceFunctionManager.getInstance().execAdvanceFunctionSwitch(getContext());
        }

        @Override
        public void onTwoFingerGestureState(boolean isTwoFingerGesturing) {

        }
    }

}
