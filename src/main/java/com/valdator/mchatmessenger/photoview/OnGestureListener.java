/*
 * Package-private callback contract for drag distances, for a fling's start point and velocities,
 * and for a scale factor with its focus.
 */
package com.valdator.mchatmessenger.photoview;

interface OnGestureListener {
    void onDrag(float dx, float dy);
    void onFling(float startX, float startY, float velocityX,
                 float velocityY);
    void onScale(float scaleFactor, float focusX, float focusY);
}
