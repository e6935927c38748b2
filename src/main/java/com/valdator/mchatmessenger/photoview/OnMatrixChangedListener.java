/*
 * Callback that receives the rectangle holding the displayed image's position and size.
 */
package com.valdator.mchatmessenger.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

    /**
     * @param rect 显示图片位置和宽高的矩阵
     */
    void onMatrixChanged(RectF rect);
}
