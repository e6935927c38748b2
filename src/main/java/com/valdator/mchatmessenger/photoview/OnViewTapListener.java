package com.valdator.mchatmessenger.photoview;

import android.view.View;

/**
 * Receives the View rather than an ImageView, with plain x and y instead of percentages.
 */
public interface OnViewTapListener {
    /**
     * onViewTap 这个是直接点击到view中的
     * @param view
     * @param x
     * @param y
     */
    void onViewTap(View view, float x, float y);
}
