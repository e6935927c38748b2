/*
 * RelativeLayout that turns a two-finger drag into a call to AdvanceFunctionManager's advanced
 * function switch. All three constructors share initTwoFingerGesture, which builds the detector
 * and enables dragging. dispatchTouchEvent passes each MotionEvent to the detector ahead of the
 * usual dispatch. The inner listener acts only in OnDoubleDrag; the other gesture callbacks do
 * nothing.
 */
package com.galvatra.mliao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.galvatra.mliao.global.AdvanceFunctionManager;

public class TwoFingerRelativeLayout extends RelativeLayout {
    private static final String TAG = "TwoFingerRelativeLayout";
    private TwoFingerGestureDetector mTwoFingerGestureDetector;

    public TwoFingerRelativeLayout(Context context) {
        super(context);
        initTwoFingerGesture();
    }

    public TwoFingerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTwoFingerGesture();
    }

    public TwoFingerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTwoFingerGesture();
    }

    /**
     * This must run from every constructor, because dispatchTouchEvent uses the detector without a
     * null check.
     */
    private void initTwoFingerGesture() {
        mTwoFingerGestureDetector = new TwoFingerGestureDetector(getContext(), new TwoFingerGestureListener());
        mTwoFingerGestureDetector.enableDragging();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every touch of this layout, also those its children handle.
        mTwoFingerGestureDetector.onTouchEvent(this, ev);
        // The detector's return value is not used, so touch handling stays as RelativeLayout
        // defines it.
        return super.dispatchTouchEvent(ev);
    }

    private class TwoFingerGestureListener implements TwoFingerGestureDetector.OnTwoFingerGestureListener {

        @Override
        public void OnScale1(float mScale, float mScaleFocusX, float mScaleFocusY) {
            // 第一个手指发生变化时
        }

        @Override
        public void OnScale2(float grasp) {
            // 第二个手指发生变化时，及捏合手势时

        }

        @Override
        public void OnDoubleDrag(float xDis, float yDis, float mFocusX, float mFocusY) {
            //双指滑动
            AdvanceFunctionManager.getInstance().execAdvanceFunctionSwitch(getContext());
        }

        @Override
        public void OnRotation(float mAngle) {
            // 旋转

        }

        @Override
        public void onTwoFingerGestureState(boolean state) {
            // 手势状态

        }
    }
}
