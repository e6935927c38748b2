/*
 * Text view that shifts the canvas before normal drawing, so a left or top compound drawable and
 * its text sit together in the middle of the view rather than at its edge.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

public class CenterDrawableTextView extends TextView {

    public CenterDrawableTextView(Context context) {
        super(context);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    Paint mPaint = new Paint();

    @Override
    public void onDraw(Canvas canvas) {
        // This paint only measures the text; it copies the view's text size so the bounds match
        // what is drawn.
        mPaint.setTextSize(getTextSize());

        Rect rect = new Rect();

        // Trimmed text is measured, so leading or trailing spaces don't widen the centered block.
        String text = getText().toString().trim();
        mPaint.getTextBounds(text, 0, text.length(), rect);


        int textWidth = rect.width();
        int textHeight = rect.height();

        Drawable[] drawables = getCompoundDrawables();
        Drawable leftDrawable = drawables[0];
        int padding = getCompoundDrawablePadding();
        if (leftDrawable != null) {
            //獲取整體的寬度值
            int bodyWidth = textWidth + leftDrawable.getIntrinsicWidth() + padding;
            //利用canvas平移
            canvas.save();
            // The shift is half the leftover width: view 200, text 60, drawable 24 and padding 8
            // give a body of 92 and an offset of 54.
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }

        Drawable topDrawable = drawables[1];
        if (topDrawable != null) {
            //獲取整體的高度值
            int bodyHeight = textHeight + topDrawable.getIntrinsicHeight() + padding;
            //利用canvas平移
            canvas.save();
            canvas.translate(0, (getHeight() - bodyHeight) / 2);
        }

        // The superclass draws into the already translated canvas, which moves the text and
        // drawables together.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
