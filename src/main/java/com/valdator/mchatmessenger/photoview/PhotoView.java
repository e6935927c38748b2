/*
 * Shows a drawable through three matrices: a base matrix built from the scale type and view size,
 * a supplementary matrix that holds the user's zoom and pan, and their product, which is set as
 * the image matrix. CustomGestureDetector handles drag, fling and pinch, and a GestureDetector
 * handles taps, double taps, long presses and single flings. Both feed scale, drag and fling,
 * which change only the supplementary matrix and then call applyMatrix. applyMatrix clamps the
 * image into the view and records which ways it can still move; drag uses that to let the parent
 * intercept or not. A new drawable, scale type or size rebuilds the base matrix and resets the
 * zoom to 1.
 */
package com.valdator.mchatmessenger.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that zooms and pans its image: pinch to scale between 1x and 3x, double tap to step
 * through 1x, 1.75x and 3x, drag and fling to move a zoomed image. The scale type (FIT_CENTER by
 * default) places the image at 1x. While the image can still move in the direction of a drag, the
 * parent (e.g. a ViewPager) may not take the touch; at an edge it may. A tap is a click and a long
 * press a long click, so the usual listeners work.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    /**
     * Maps the drawable's intrinsic bounds into an area the size of the view minus its padding, as
     * the scale type would; only updateBaseMatrix changes it.
     */
    private Matrix mBaseMatrix;
    /**
     * The user's zoom and pan, applied after the base matrix; getScale reads it, and
     * updateBaseMatrix resets it to identity.
     */
    private Matrix mSuppMatrix;
    /**
     * The base matrix followed by the supplementary one; getDisplayRect maps through it, so
     * applyMatrix must rebuild it after either matrix changes.
     */
    private Matrix mDrawMatrix;
    /**
     * The scale type callers see; the constructor puts the superclass on MATRIX so the image
     * matrix takes effect.
     */
    private ScaleType mScaleType;
    private CustomGestureDetector mScaleDragDetector;
    private GestureDetector mGestureDetector;
    private OverScroller mScroller;
    /**
     * Set by applyMatrix from the clamped rectangle: mCanMoveLeft while part of the image lies
     * past the right edge, mCanMoveRight while part lies past the left edge.
     */
    private boolean mCanMoveLeft;
    private boolean mCanMoveRight;

    private OnMatrixChangedListener mMatrixChangeListener;
    private OnPhotoTapListener mPhotoTapListener;
    private OnOutsidePhotoTapListener mOutsidePhotoTapListener;
    private OnScaleChangedListener mScaleChangeListener;
    private OnSingleFlingListener mSingleFlingListener;
    private OnViewDragListener mViewDragListener;
    private OnViewTapListener mViewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView's constructor may already have called setScaleType and setImageDrawable
        // before these fields existed.
        if (mScaleType == null) {
            mScaleType = ScaleType.FIT_CENTER;
        }
        mBaseMatrix = new Matrix();
        mSuppMatrix = new Matrix();
        mDrawMatrix = new Matrix();
        mScroller = new OverScroller(context);
        // Calls super directly because this class's setScaleType ignores MATRIX.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDragDetector = new CustomGestureDetector(context, new OnGestureListener() {
            @Override
            public void onDrag(float dx, float dy) {
                drag(dx, dy);
            }

            @Override
            public void onFling(float startX, float startY, float velocityX, float velocityY) {
                fling(velocityX, velocityY);
            }

            @Override
            public void onScale(float scaleFactor, float focusX, float focusY) {
                scale(scaleFactor, focusX, focusY);
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the GestureDetector go on to report taps, flings and
                // long presses.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Steps up through the levels and wraps to 1x from 3x; e.g. at 1.2x the target is
                // 1.75x and the factor passed is 1.75 / 1.2 ≈ 1.458, at 2x the target is 3x, and
                // at 3x it goes back to 1x.
                float target = scale < MID_SCALE ? MID_SCALE : scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
                scale(target / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Single flings are handed on only while not zoomed in, so a fling on a zoomed
                // image pans it; with no listener the fling is not consumed.
                return mSingleFlingListener != null && getScale() <= MIN_SCALE
                        && mSingleFlingListener.onFling(e1, e2, velocityX, velocityY);
            }
        });
        updateBaseMatrix();
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        mOutsidePhotoTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        mScaleChangeListener = listener;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        mSingleFlingListener = listener;
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        mViewDragListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    /**
     * Current zoom, 1 when the image is shown as its scale type places it.
     */
    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // The zoom is the length of (MSCALE_X, MSKEW_Y), the first column of the matrix; e.g.
        // scale-x 2 and skew-y 0 give 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /**
     * The image's bounds on the view, or null without an image.
     */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        // mDrawMatrix is null until the constructor creates it.
        if (d == null || mDrawMatrix == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    @Override
    public ScaleType getScaleType() {
        return mScaleType;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // MATRIX is ignored so the superclass stays on MATRIX; any other type rebuilds the base
        // matrix and resets the zoom.
        if (scaleType == ScaleType.MATRIX) {
            return;
        }
        mScaleType = scaleType;
        updateBaseMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Each way of setting an image rebuilds the base matrix after the superclass has stored
        // the drawable, so the new intrinsic size is used and the zoom goes back to 1.
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBaseMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first layout the size is 0 and the base matrix stays identity; this call
        // fills it in once the size is known.
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getDrawable() == null || !isEnabled()) {
            // With no image, or while disabled, the view handles touches as a plain ImageView.
            return super.onTouchEvent(ev);
        }
        ViewParent parent = getParent();
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new touch stops a running fling, and the parent is kept from intercepting until
            // drag decides otherwise.
            mScroller.forceFinished(true);
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        mScaleDragDetector.onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        // When a gesture ends below 1x, the image is scaled back to exactly 1x about the centre of
        // its displayed rectangle.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScale() < MIN_SCALE) {
            RectF rect = getDisplayRect();
            if (rect != null) {
                scale(MIN_SCALE / getScale(), rect.centerX(), rect.centerY());
            }
        }
        // Every event is consumed, so the parent gets the gesture only by intercepting it.
        return true;
    }

    private void tap(float x, float y) {
        if (mViewTapListener != null) {
            mViewTapListener.onViewTap(this, x, y);
        }
        RectF rect = getDisplayRect();
        if (rect != null && rect.contains(x, y)) {
            if (mPhotoTapListener != null) {
                // Photo taps are reported as fractions of the displayed image, 0 to 1 on each
                // axis; e.g. a tap at x = 150 on an image spanning 100 to 300 gives 0.25.
                mPhotoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
            }
        } else if (mOutsidePhotoTapListener != null) {
            mOutsidePhotoTapListener.onOutsidePhotoTap(this);
        }
        // performClick runs after the tap listeners, for taps both on and off the image.
        performClick();
    }

    private void scale(float factor, float focusX, float focusY) {
        float scale = getScale();
        // The factor is clamped so that the total zoom stays within [1, 3]; e.g. at 2.5x a factor
        // of 1.5 would give 3.75x, so 3x is used and the factor applied is 1.2.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
        // At a limit the matrix is left unchanged and the listener is not called.
        if (target == scale) {
            return;
        }
        float applied = target / scale;
        mSuppMatrix.postScale(applied, applied, focusX, focusY);
        if (mScaleChangeListener != null) {
            // The listener gets the factor actually applied, not the one requested.
            mScaleChangeListener.onScaleChange(applied, focusX, focusY);
        }
        applyMatrix();
    }

    private void drag(float dx, float dy) {
        if (mViewDragListener != null) {
            mViewDragListener.onDrag(dx, dy);
        }
        // The translation is applied before clamping, so applyMatrix may take part of it back at
        // an edge.
        mSuppMatrix.postTranslate(dx, dy);
        applyMatrix();
        // A finger moving right pulls the image right, which it can only do while its left part
        // is hidden; otherwise the parent may page.
        boolean canMove = dx > 0 ? mCanMoveRight : dx < 0 ? mCanMoveLeft : true;
        ViewParent parent = getParent();
        if (parent != null) {
            // At 1x the parent may always intercept.
            parent.requestDisallowInterceptTouchEvent(canMove && getScale() > MIN_SCALE);
        }
    }

    private void fling(float velocityX, float velocityY) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Bounds of the travel that keeps the image covering the view.
        int minX = rect.width() > width ? Math.round(width - rect.right) : 0;
        int maxX = rect.width() > width ? Math.round(-rect.left) : 0;
        int minY = rect.height() > height ? Math.round(height - rect.bottom) : 0;
        int maxY = rect.height() > height ? Math.round(-rect.top) : 0;
        // With no room on either axis there is nothing to fling.
        if (minX == maxX && minY == maxY) {
            return;
        }
        mScroller.fling(0, 0, Math.round(velocityX), Math.round(velocityY), minX, maxX, minY, maxY);
        postOnAnimation(new Runnable() {
            private int mLastX;
            private int mLastY;

            @Override
            public void run() {
                // The runnable stops reposting itself once the scroller finishes or a new touch
                // force-finishes it.
                if (!mScroller.computeScrollOffset()) {
                    return;
                }
                int x = mScroller.getCurrX();
                int y = mScroller.getCurrY();
                // Only the step since the last frame is applied, because the matrix already holds
                // the earlier steps; mLastX and mLastY start at 0, as the fling does.
                mSuppMatrix.postTranslate(x - mLastX, y - mLastY);
                applyMatrix();
                mLastX = x;
                mLastY = y;
                postOnAnimation(this);
            }
        });
    }

    private void updateBaseMatrix() {
        // Returns while the constructor has not yet created the matrices, e.g. when ImageView's
        // constructor calls setImageDrawable.
        if (mBaseMatrix == null) {
            return;
        }
        mBaseMatrix.reset();
        // Resetting the supplementary matrix discards any zoom and pan.
        mSuppMatrix.reset();
        Drawable d = getDrawable();
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Without an image, a positive intrinsic size or a laid-out content area, the base matrix
        // stays identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            switch (mScaleType) {
                case CENTER:
                    // CENTER keeps the intrinsic size and only centres the image.
                    mBaseMatrix.postTranslate((viewWidth - dw) / 2, (viewHeight - dh) / 2);
                    break;
                case CENTER_CROP: {
                    // CENTER_CROP takes the larger ratio so the image covers the view; e.g.
                    // 400x200 in 300x300 gives max(0.75, 1.5) = 1.5, a 600x300 image shifted by
                    // -150 horizontally.
                    float scale = Math.max(viewWidth / dw, viewHeight / dh);
                    mBaseMatrix.postScale(scale, scale);
                    mBaseMatrix.postTranslate((viewWidth - dw * scale) / 2, (viewHeight - dh * scale) / 2);
                    break;
                }
                case CENTER_INSIDE: {
                    // CENTER_INSIDE never enlarges, because the ratio is capped at 1.
                    float scale = Math.min(1f, Math.min(viewWidth / dw, viewHeight / dh));
                    mBaseMatrix.postScale(scale, scale);
                    mBaseMatrix.postTranslate((viewWidth - dw * scale) / 2, (viewHeight - dh * scale) / 2);
                    break;
                }
                default:
                    RectF src = new RectF(0, 0, dw, dh);
                    RectF dst = new RectF(0, 0, viewWidth, viewHeight);
                    // The remaining types map through scaleToFit; FIT_CENTER and any type not
                    // listed there use CENTER.
                    mBaseMatrix.setRectToRect(src, dst, scaleToFit(mScaleType));
                    break;
            }
        }
        applyMatrix();
    }

    private static Matrix.ScaleToFit scaleToFit(ScaleType scaleType) {
        switch (scaleType) {
            case FIT_START:
                return Matrix.ScaleToFit.START;
            case FIT_END:
                return Matrix.ScaleToFit.END;
            case FIT_XY:
                return Matrix.ScaleToFit.FILL;
            default:
                return Matrix.ScaleToFit.CENTER;
        }
    }

    /**
     * Keeps the image in view (centred while smaller than the view, edges clamped while larger)
     * and shows it with the combined matrix.
     */
    private void applyMatrix() {
        // The draw matrix is built, the image is brought into view by changing the supplementary
        // matrix, and then the draw matrix is rebuilt so that both agree.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float height = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = offsetIntoView(rect.left, rect.right, width);
            float dy = offsetIntoView(rect.top, rect.bottom, height);
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
            rect.offset(dx, dy);
            mCanMoveRight = rect.left < 0;
            mCanMoveLeft = rect.right > width;
        }
        setImageMatrix(mDrawMatrix);
        // The listener gets the rectangle already shifted by the correction.
        if (mMatrixChangeListener != null && rect != null) {
            mMatrixChangeListener.onMatrixChanged(rect);
        }
    }

    private static float offsetIntoView(float start, float end, float size) {
        float length = end - start;
        if (length <= size) {
            // An image that fits is centred; e.g. start 10 and end 110 in a size of 300 give (300
            // - 100) / 2 - 10 = 90, moving the image to 100..200.
            return (size - length) / 2 - start;
        }
        // A larger image may leave no gap: a positive start is pulled back to 0, and an end short
        // of size is pushed out to size.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
