/*
 * Callback handed the ImageView when a tap lands outside the photo.
 */
package com.valdator.mchatmessenger.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    /**
     * 点击到photoView外部的时候回调
     * @param imageView
     */
    void onOutsidePhotoTap(ImageView imageView);
}
