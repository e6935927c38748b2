/*
 * Callback that receives a fling's two motion events and velocities and returns a boolean.
 */
package com.valdator.mchatmessenger.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    /**
     * 滑动事件
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
