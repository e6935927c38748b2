/*
 * Draws a string centered on a filled square whose side is twice the larger of the text's measured
 * width and height. setText stores the string and its pixel bounds, which feed getIntrinsicWidth
 * and getIntrinsicHeight, which draw then uses for the background and the text position. setText
 * must run before draw, since draw passes mText to drawText and both sizes start at zero.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextDrawable extends Drawable {

    private TextPaint mTextPaint = new TextPaint();
    /**
     * Pixel size of the text's tight bounds, set by setText; zero until then.
     */
    private float mTextWidth;
    private float mTextHeight;
    private String mText;
    private Paint mBackgroundPaint;

    public TextDrawable(Context context) {
        mTextPaint.setAntiAlias(true);
        // 文字大小
        mTextPaint.setTextSize(60.0F);
        // With CENTER alignment the x passed to drawText is the middle of the string, which is why
        // draw passes width/2.
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mBackgroundPaint = new Paint();
    }

    private int spToPx(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    public void setBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getIntrinsicWidth();
        int height = getIntrinsicHeight();
        // Fills the intrinsic square from the origin rather than getBounds().
        canvas.drawRect(0 /*left*/ , 0 /*top*/, width, height, mBackgroundPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float top = fm.top;
        float bottom = fm.bottom;
        // Puts the midpoint of the font's top (negative) and bottom (positive) on the vertical
        // center, e.g. height 200, top -60, bottom 15: 100 + 30 - 7.5 = 122.5, cast to 122.
        int baseY = (int) (height / 2 - top/2 - bottom/2);
        canvas.drawText(mText, width/2, baseY, mTextPaint);
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    public void setText(String text) {
        mText = text;
        // 算一下宽高
        Rect bounds = new Rect();
        // A null text throws here because of length().
        mTextPaint.getTextBounds(mText, 0, mText.length(), bounds);
        mTextWidth = bounds.width();
        mTextHeight = bounds.height();
    }

    @Override
    public int getIntrinsicWidth() {
        // 边长取文字宽高中较大值的 2 倍
        return (int) ((mTextWidth>mTextHeight?mTextWidth:mTextHeight)*2);
    }

    @Override
    public int getIntrinsicHeight() {
        // Same formula as the width, so the result is square, e.g. bounds of 120 by 45 give 240 by
        // 240.
        return (int) ((mTextWidth>mTextHeight?mTextWidth:mTextHeight)*2);
    }
}
