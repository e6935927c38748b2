/*
 * Draws a round avatar. onDraw fits a circle into the padded content box, then either clips the
 * drawable to that circle or paints the fill colour with a centred first character. setFillColor
 * and setText only store their value and invalidate, so the change shows on the next draw.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round head image. While it holds an image, the image is cut to a circle; without one it shows a
 * circle in the fill colour with the first character of its text, e.g. "A" for "Alice".
 */
public class CircleTextImageView extends AppCompatImageView {

    /**
     * Starts transparent, so with no image and no setFillColor call only the white initial is
     * visible.
     */
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    /**
     * Null or empty means the circle is drawn with no character.
     */
    private String mText;

    public CircleTextImageView(Context context) {
        this(context, null);
    }

    public CircleTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFillPaint.setColor(Color.TRANSPARENT);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setFillColor(int color) {
        mFillPaint.setColor(color);
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The circle fits the shorter side of the content box, e.g. 100 x 60 content gives radius
        // 30.
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        if (getDrawable() != null) {
            mClip.reset();
            mClip.addCircle(cx, cy, radius, Path.Direction.CW);
            // save and restore limit the clip to the image, so later drawing on this canvas is not
            // cut to the circle.
            canvas.save();
            canvas.clipPath(mClip);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        canvas.drawCircle(cx, cy, radius, mFillPaint);
        if (!TextUtils.isEmpty(mText)) {
            // offsetByCodePoints takes the whole first code point, so a character stored as a
            // surrogate pair is not split in half.
            String first = mText.substring(0, mText.offsetByCodePoints(0, 1));
            // Text height follows the circle, e.g. radius 30 gives 24px text.
            mTextPaint.setTextSize(radius * 0.8f);
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // Ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline down until the glyph box is centred on cy.
            canvas.drawText(first, cx, cy - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        }
    }
}
