package com.valdator.mchatmessenger.photoview;

/**
 * Receives each scale step together with the focus point it is applied around.
 */
public interface OnScaleChangedListener {

    /**
     * 当图片缩放或者双击等 有scale变化的时候回调
     * @param scaleFactor 缩放因子
     * @param focusX 缩放的中心X
     * @param focusY 中心Y
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
