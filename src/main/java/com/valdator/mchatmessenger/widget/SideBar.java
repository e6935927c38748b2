/*
 * onDraw and letterIndexAt both divide the height into LETTERS.length equal slots, so the letter
 * found for a touch is the one drawn at that spot. mChoose carries the chosen slot from one touch
 * event to the next. The listener and text view are updated only when it changes, and every touch
 * event is consumed.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Index bar of the letters A to Z and #, drawn top to bottom in equal slots. Touching or sliding
 * over it reports each newly touched letter to the listener and shows that letter in the text
 * view set with setTextView; lifting the finger hides the text view again.
 */
public class SideBar extends View {

    /**
     * The 27 entries set the top-to-bottom slot order and are the strings passed to the listener.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_CHOSEN = Color.parseColor("#3A8EF6");
    private static final int COLOR_TOUCHED_BACKGROUND = Color.parseColor("#33000000");

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;
    private TextView mTextView;
    /**
     * Index of the letter under the finger, -1 while the bar is not touched.
     */
    private int mChoose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // E.g. a height of 540px gives 27 slots of 20px.
        float slot = (float) getHeight() / LETTERS.length;
        float maxSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        // Text is 12sp but shrinks to 80% of a slot on a short bar, e.g. 20px slots cap it at
        // 16px.
        mPaint.setTextSize(Math.min(maxSize, slot * 0.8f));
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Ascent is negative, so this places the baseline where the glyphs are centred in their
        // slot.
        float baselineOffset = slot / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? COLOR_CHOSEN : COLOR_NORMAL);
            // The chosen letter is drawn bold in the chosen colour. With mChoose at -1, none is
            // highlighted.
            mPaint.setFakeBoldText(i == mChoose);
            canvas.drawText(LETTERS[i], getWidth() / 2f, slot * i + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Lifting the finger, or a cancel, clears the choice but does not notify the listener.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            setBackgroundColor(Color.TRANSPARENT);
            if (mTextView != null) {
                mTextView.setVisibility(View.GONE);
            }
            invalidate();
            // Returning true for every event, including ACTION_DOWN, keeps the following move
            // events coming to this view.
            return true;
        }
        // Every down and move event shades the background until the finger is lifted.
        setBackgroundColor(COLOR_TOUCHED_BACKGROUND);
        int index = letterIndexAt(event.getY());
        // Moving within the same slot sends no new callback.
        if (index != mChoose) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextView != null) {
                mTextView.setText(LETTERS[index]);
                mTextView.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        return true;
    }

    /**
     * The slot under y; a finger slid above or below the bar keeps the first or last letter.
     */
    private int letterIndexAt(float y) {
        // Before layout the height is 0 and would be divided by, so the first letter is returned.
        if (getHeight() <= 0) {
            return 0;
        }
        // The cast truncates toward zero, e.g. y = 310 of 540 gives 310 / 540 * 27 = 15.5, so
        // index 15, "P". A small negative y also truncates to 0.
        int index = (int) (y / getHeight() * LETTERS.length);
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }
}
