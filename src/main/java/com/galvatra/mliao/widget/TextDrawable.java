/*
 * Draws a square tile: a rectangle filled with the background color, with the text centered on it
 * both ways. setText measures the text with the text paint, and the intrinsic-size methods turn
 * that measurement into the tile's side. draw sizes the background and places the text from those
 * intrinsic sizes, not from getBounds.
 */
package com.galvatra.mliao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.TextPaint;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 以文字为内容、带背景色的 Drawable
 */
public class TextDrawable extends Drawable {
    /**
     * Robust patch hook: each method first asks PatchProxy whether a patch handles the call, and
     * returns without running its own body if so.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String mText;

    /**
     * Pixel bounds of the current text, set by setText and read by the intrinsic-size methods;
     * both stay 0 until setText runs.
     */
    private float mTextHeight;
    private float mTextWidth;

    private TextPaint mTextPaint = new TextPaint();
    private Paint mBackgroundPaint;

    public TextDrawable(Context context) {
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(60);
        // CENTER alignment makes the x given to drawText the text's midpoint, which is why draw
        // passes width / 2.
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mBackgroundPaint = new Paint();
    }

    public void setBackgroundColor(@ColorInt int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 8780,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        mBackgroundPaint.setColor(color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 8781,
                new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }
        int width = getIntrinsicWidth();
        int height = getIntrinsicHeight();
        canvas.drawRect(0, 0, width, height, mBackgroundPaint);

        // 计算使文字垂直居中的基线位置
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // top is negative and bottom positive, so this shifts the baseline down by half the glyph
        // span; for example height 180, top -60, bottom 16 gives 90 + 30 - 8 = 112.
        int baseLineY = (int) (height / 2 - top / 2 - bottom / 2);

        canvas.drawText(mText, width / 2, baseLineY, mTextPaint);
    }

    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 8782,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // text must not be null, because its length is read next; call this before draw so the
        // tile has a size.
        mText = text;

        Rect rect = new Rect();
        mTextPaint.getTextBounds(mText, 0, mText.length(), rect);
        mTextWidth = rect.width();
        mTextHeight = rect.height();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    /**
     * The side is 1.8 times the larger of the text's width and height; text 100 by 40 gives a 180
     * by 180 tile.
     */
    @Override
    public int getIntrinsicWidth() {
        // 1.8 表示根据 text 宽高获取 image 宽高的放大系数
        return (int) (mTextWidth > mTextHeight ? mTextWidth * 1.8 : mTextHeight * 1.8);
    }

    @Override
    public int getIntrinsicHeight() {
        // Same formula as the width, so the drawable is always square.
        return (int) (mTextWidth > mTextHeight ? mTextWidth * 1.8 : mTextHeight * 1.8);
    }
}
