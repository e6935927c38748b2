/*
 * Draws the image clipped to a bubble path that is rebuilt on every draw from the view's current
 * size. The path is a rounded rectangle, inset by the arrow width on the arrow side, plus a
 * triangle reaching out to that edge. The canvas is clipped to this path before the image view
 * draws.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.valdator.mchatmessenger.R;

/**
 * Image of a chat message cut to a bubble: a rounded rectangle with a small arrow near the top of
 * one side. Layout attribute (R.styleable.BubbleImageView): bubbleArrowLocation, left (received
 * messages, the default) or right (sent messages).
 */
public class BubbleImageView extends AppCompatImageView {
    public static final int ARROW_LEFT = 0;
    public static final int ARROW_RIGHT = 1;

    /**
     * Reused across draws, so onDraw allocates nothing.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final int mArrowLocation;

    public BubbleImageView(Context context) {
        this(context, null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleImageView);
        mArrowLocation = a.getInt(R.styleable.BubbleImageView_bubbleArrowLocation, ARROW_LEFT);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All sizes are in dp. Example: at density 2 the radius is 16 px, and the arrow is 12 px
        // wide and 20 px tall, starting 24 px from the top.
        float density = getResources().getDisplayMetrics().density;
        float radius = 8 * density;
        float arrowWidth = 6 * density;
        float arrowTop = 12 * density;
        float arrowHeight = 10 * density;
        int width = getWidth();
        int height = getHeight();

        mPath.reset();
        if (mArrowLocation == ARROW_RIGHT) {
            // Example at density 2 and a width of 200 px: the rectangle spans 0 to 188, and the
            // arrow tip sits at (200, 34).
            mRect.set(0, 0, width - arrowWidth, height);
            mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
            mPath.moveTo(width - arrowWidth, arrowTop);
            mPath.lineTo(width, arrowTop + arrowHeight / 2);
            mPath.lineTo(width - arrowWidth, arrowTop + arrowHeight);
        } else {
            mRect.set(arrowWidth, 0, width, height);
            mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
            mPath.moveTo(arrowWidth, arrowTop);
            mPath.lineTo(0, arrowTop + arrowHeight / 2);
            mPath.lineTo(arrowWidth, arrowTop + arrowHeight);
        }
        // Closes the triangle so it forms a filled region of the clip.
        mPath.close();

        // save and restore keep the clip from affecting later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
