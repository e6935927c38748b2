package com.valdator.mchatmessenger.photoview;

import android.widget.ImageView;

/**
 * Coordinates are fractions of the image size, e.g. 0.5 is the horizontal centre.
 */
public interface OnPhotoTapListener {

    /**
     * photoView 被点击的时候回调
     * @param view
     * @param xPercentage 点击的那个地方距离X最左侧的距离占比
     * @param yPercentage 同上
     */
    void onPhotoTap(ImageView view, float xPercentage, float yPercentage);
}
