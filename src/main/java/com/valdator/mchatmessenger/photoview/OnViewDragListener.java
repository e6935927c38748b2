package com.valdator.mchatmessenger.photoview;

/**
 * Same signature as OnGestureListener.onDrag, but public so callers outside the package can use
 * it.
 */
public interface OnViewDragListener {
    /**
     * 拖动事件
     * @param dx dx 拖动x方向的距离
     * @param dy 拖动Y方向的距离
     */
    void onDrag(float dx, float dy);
}
