/*
 * Draws a round download indicator sized by the view's width: a filled circle in the border
 * colour, then a filled inner circle 1dp smaller in the inner colour so a thin ring shows, then a
 * filled wedge from the top sweeping current/max of 360 degrees. Callers set the maximum with
 * setMaxProgress, push values through updateProgress, and clear everything with reset. Paint's
 * default FILL style is what makes the circles and the wedge solid.
 */
package com.valdator.mchatmessenger.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.valdator.mchatmessenger.R;
import com.teltano.bxlib.log.BLog;

public class AnnulusDownloadProgressView extends View {
    private final int progressColor;
    private final int bgColor;
    /**
     * Gap in px, 4dp, between the inner edge of the outline ring and the progress wedge.
     */
    private final int mInnerStrokeWidth;
    private static final int DEFAULT_PROGRESS_SIZE = 100;
    /**
     * Thickness in px, 1dp, of the ring left visible between the outer and inner circles.
     */
    private final int mOutlineWidth;
    private final RectF mOvalProgress;
    private long mMaxProgress = 0L;
    private long mCurrentProgress = 0L;
    private Paint mPaint;
    /**
     * Lets the two-argument updateProgress repaint; setMaxProgress turns it on and reset turns it
     * off.
     */
    private boolean canRefresh = false;

    public AnnulusDownloadProgressView(Context context) {
        this(context, null);
    }

    public AnnulusDownloadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnnulusDownloadProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        progressColor = ContextCompat.getColor(context, R.color.color_progress_border);
        bgColor = ContextCompat.getColor(context, R.color.color_progress_inner_circle);
        mOutlineWidth = ConvertUtils.dp2px(1f);
        mInnerStrokeWidth = ConvertUtils.dp2px(4f);
        mOvalProgress = new RectF();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setMaxProgress(long max) {
        this.mMaxProgress = max;
        canRefresh = true;
    }

    public void updateProgress(long curr, long max) {
        updateProgress(curr, max, canRefresh);
    }

    /**
     * Stores both values and repaints only when refresh is true; postInvalidate allows calls from
     * a non-UI thread.
     */
    public void updateProgress(long curr, long max, boolean refresh) {
        this.mCurrentProgress = curr;
        if (mMaxProgress != max)
            this.mMaxProgress = max;
        if (refresh)
            postInvalidate();
    }

    /**
     * Empties both values and schedules one repaint showing just the ring; two-argument updates
     * then stay silent until setMaxProgress is called again.
     */
    public void reset() {
        mCurrentProgress = 0;
        mMaxProgress = 0;
        postInvalidate();
        canRefresh = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the width is used: centre x, centre y and the outer radius are all half the
        // measured width.
        float center = getMeasuredWidth() >> 1;
        // Bounds are filled in on the first draw, once the width is measured, inset 5dp (outline
        // plus gap) on every side.
        if (mOvalProgress.isEmpty()) {
            mOvalProgress.left = mOutlineWidth + mInnerStrokeWidth;
            mOvalProgress.top = mOutlineWidth + mInnerStrokeWidth;
            mOvalProgress.right = getMeasuredWidth() - mOutlineWidth - mInnerStrokeWidth;
            mOvalProgress.bottom = getMeasuredWidth() - mOutlineWidth - mInnerStrokeWidth;
        }
        mPaint.setColor(progressColor);
        canvas.drawCircle(center, center, center, mPaint);

        mPaint.setColor(bgColor);
        canvas.drawCircle(center, center, center - mOutlineWidth, mPaint);

        mPaint.setColor(progressColor);
        // Avoids dividing by zero; with a max of 0 only the ring is drawn.
        if (mMaxProgress > 0) {
            // Long integer division truncates to whole degrees, e.g. curr 1, max 3 gives 120 and
            // curr 1, max 400 gives 0.
            float angle = 360 * mCurrentProgress / mMaxProgress;
            BLog.i("AnnulusDownload", "curr: " + mCurrentProgress + ", max: " + mMaxProgress + ", angle: " + angle);
            // A start of -90 puts the wedge's edge at the top, sweeping clockwise; useCenter true
            // fills a pie slice instead of stroking an arc.
            canvas.drawArc(mOvalProgress, -90, 360 * mCurrentProgress / mMaxProgress, true, mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
