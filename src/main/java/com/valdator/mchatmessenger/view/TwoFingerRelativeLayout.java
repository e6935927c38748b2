/*
 * A RelativeLayout that passes every touch event it dispatches to a TwoFingerGestureDetector
 * before normal dispatch. A two-finger drag anywhere over the layout then runs the
 * advanced-function switch from AdvanceFunctionManager. All three constructors do the same set-up,
 * and the listener ignores rotation, scale and gesture-state callbacks.
 */
package com.valdator.mchatmessenger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.valdator.mchatmessenger.global.AdvanceFunctionManager;

/**
 * 能处理双指操作的RelativeLayout
 */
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

    public TwoFingerRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTwoFingerGesture();
    }

    /**
     * 初始化双指
     */
    private void initTwoFingerGesture() {
        // Each layout gets its own detector, with a listener bound to this instance so the drag
        // callback can reach the layout's context.
        mTwoFingerGestureDetector = new TwoFingerGestureDetector(getContext(), new TwoFingerGestureListener());
        // Dragging is switched on because the drag callback is the only one this listener acts on.
        mTwoFingerGestureDetector.enableDragging();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every touch of this layout, also those its children handle.
        mTwoFingerGestureDetector.onTouchEvent(this, ev);
        // Normal dispatch still runs after the detector, so children still receive the event and
        // the return value comes from the layout alone.
        return super.dispatchTouchEvent(ev);
    }

    /**
      * 双指监听事件
    */
    private class TwoFingerGestureListener implements TwoFingerGestureDetector.OnTwoFingerGestureListener {
        public void OnRotation(float mAngle) {

        }

        public void onTwoFingerGestureState(boolean isGesture) {

        }

        /**
         * Runs the switch on every drag callback the detector reports, and ignores all four
         * coordinate arguments.
         */
        public void OnDoubleDrag(float dragDistantX, float dragDistantY, float gviX, float gviY) {
            //双指拖动时执行高级功能切换
            AdvanceFunctionManager.getInstance().execAdvanceFunctionSwitch(TwoFingerRelativeLayout.this.getContext());
        }

        public void OnScale1(float scale, float midPtX1, float midPtY1) {

        }

        public void OnScale2(float mScale1) {

        }
    }
}
