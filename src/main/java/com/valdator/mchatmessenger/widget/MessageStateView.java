/*
 * Lays out the body of a chat message bubble: an AutoIncTextView holds the message text, and a
 * TextView holds the time plus an optional state drawable, pinned to the bottom-right corner
 * inside the padding. The constructor builds both children, then applies styleable attributes to
 * them through the public setters. onMeasure measures the time first. It then asks the content
 * view, through isWidthOverflow and isSingeLine, how its text fits beside that time width, and
 * picks the bubble width from the answer. onLayout places the content at the top-left and the time
 * at the bottom-right using those measurements.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.valdator.mchatmessenger.R;

public class MessageStateView extends ViewGroup {

    /**
     * mMaxWidth caps the width only when the width spec is not EXACTLY, and Integer.MAX_VALUE
     * means no cap. mMinHeight is a floor applied only when the height spec is not EXACTLY.
     */
    private int mMaxWidth = Integer.MAX_VALUE, mMinHeight = 0;

    private TextView mTimeView;

    private AutoIncTextView mContentView;

    public MessageStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTimeView = new TextView(context);
        mTimeView.setGravity(Gravity.CENTER_VERTICAL);
        // Inflated with a null parent, so its layout params come from the addView calls below; the
        // cast needs the layout's root to be an AutoIncTextView.
        mContentView = (AutoIncTextView) LayoutInflater.from(context).inflate(R.layout.layout_message_content, null);
        mContentView.setTag("message_content");
        addView(mContentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mTimeView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Text selection and its highlight colour are turned on only on API 24 and above.
        if (Build.VERSION.SDK_INT > 23) {
            mContentView.setTextIsSelectable(true);
            mContentView.setHighlightColor(getResources().getColor(R.color.blue));
        }
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MessageStateView, defStyleAttr, 0);
        final int indexCount = typedArray.getIndexCount();

        // Start from the time view's current paddings, so any of the four padding attributes left
        // unset keeps its value when setTimePadding runs after the loop.
        int timePaddingLeft = mTimeView.getCompoundPaddingLeft();
        int timePaddingRight = mTimeView.getCompoundPaddingRight();
        int timeTextPaddingTop = mTimeView.getCompoundPaddingTop();
        int timePaddingBottom = mTimeView.getCompoundPaddingBottom();

        // Cases are indices into R.styleable.MessageStateView
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    setContentColor(typedArray.getColorStateList(attr));
                    break;

                case 9:
                    setTimeColor(typedArray.getColorStateList(attr));
                    break;
                case 10:
                    timePaddingLeft = typedArray.getDimensionPixelOffset(attr, timePaddingLeft);
                    break;

                case 14:
                    timeTextPaddingTop = typedArray.getDimensionPixelOffset(attr, timeTextPaddingTop);
                    break;

                case 11:
                    timePaddingRight = typedArray.getDimensionPixelOffset(attr, timePaddingRight);
                    break;

                case 8:
                    timePaddingBottom = typedArray.getDimensionPixelOffset(attr, timePaddingBottom);
                    break;

                case 6:
                    setContent(typedArray.getString(attr));
                    break;

                case 7:
                    setTime(typedArray.getString(attr));
                    break;

                case 4:
                    // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps TextView from
                    // scaling it again; the same holds for the time size below.
                    mContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(attr, 15));
                    break;

                case 12:
                    mTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(attr, 15));
                    break;

                case 5:
                    setMessageState(typedArray.getDrawable(attr));
                    break;

                case 13:
                    mTimeView.setCompoundDrawablePadding(typedArray.getDimensionPixelSize(attr, 0));
                    break;

                case 1:
                    // The attribute is a line-spacing multiplier with no extra spacing added; 1
                    // leaves spacing unchanged.
                    setContentLineSpace(typedArray.getFloat(attr, 1));
                    break;
                case 2:
                    mMaxWidth = typedArray.getDimensionPixelSize(attr, Integer.MAX_VALUE);
                    break;
                case 3:
                    mMinHeight = typedArray.getDimensionPixelSize(attr, 0);
                    break;
            }
        }

        typedArray.recycle();

        // Applied once after the loop, so the four values set together, whether they came from
        // attributes or from the defaults read above.
        setTimePadding(timePaddingLeft, timeTextPaddingTop, timePaddingRight, timePaddingBottom);
    }

    public MessageStateView(Context context) {
        this(context, null);
    }

    public MessageStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        mContentView.layout(left, top, left + mContentView.getMeasuredWidth(), top + mContentView.getMeasuredHeight());
        final int width = getMeasuredWidth(), height = getMeasuredHeight();
        mTimeView.layout(width - right - mTimeView.getMeasuredWidth(), height - bottom - mTimeView.getMeasuredHeight(), width - right, height - bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width, height, childWidthSpec;
        // With an EXACTLY width, the given size is used as is and the children get the width
        // inside the padding at most.
        if (MeasureSpec.EXACTLY == MeasureSpec.getMode(widthMeasureSpec)) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            childWidthSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.AT_MOST);
            mTimeView.measure(childWidthSpec, heightMeasureSpec);
            mContentView.measure(childWidthSpec, heightMeasureSpec);
        } else {
            // Inner width is the spec size capped by mMaxWidth, less horizontal padding, never
            // below zero. Example: AT_MOST 500, mMaxWidth 400 and padding 10 and 10 give 380.
            width = Math.max(0, Math.min(mMaxWidth, MeasureSpec.getSize(widthMeasureSpec))
                    - getPaddingLeft() - getPaddingRight());
            // Both children are measured against the same AT_MOST spec, less the horizontal
            // padding.
            childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            mTimeView.measure(childWidthSpec, heightMeasureSpec);
            int timeWidth = mTimeView.getMeasuredWidth();
            mContentView.measure(childWidthSpec, heightMeasureSpec);
            // Example with 380 available and a 60-wide time: if the content reports no overflow
            // and is a single 200-wide line, the width is 200 + 60 + 20 = 280. On overflow it is
            // only the content width plus padding.
            if (mContentView.isWidthOverflow(width, timeWidth)) {
                //换行了
                width = mContentView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            } else if (mContentView.isSingeLine()) {
                //不换行
                width = mContentView.getMeasuredWidth() + timeWidth + getPaddingLeft() + getPaddingRight();
            } else if (mTimeView.getMeasuredWidth() > mContentView.getMeasuredWidth()) {
                // Reached when the content neither overflows nor is single line. This branch and
                // the next together take the larger of the time and content widths, plus padding.
                width = mTimeView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            } else {
                width = mContentView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            }

        }

        if (MeasureSpec.EXACTLY == MeasureSpec.getMode(heightMeasureSpec)) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Whichever branch is taken, the height is the content height plus the time height
            // plus vertical padding, which leaves a row for the time below the text.
            if (mContentView.isWidthOverflow(width, mTimeView.getMeasuredWidth())) {
                //换行了
                height = mContentView.getMeasuredHeight() + mTimeView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            } else if (mContentView.isSingeLine()) {
                height = mContentView.getMeasuredHeight() + mTimeView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            } else if (mTimeView.getMeasuredWidth() > mContentView.getMeasuredWidth()) {
                height = mContentView.getMeasuredHeight() + mTimeView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            } else {
                height = mContentView.getMeasuredHeight() + mTimeView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
            // Example: content 40, time 20 and padding 8 and 8 give 76; with mMinHeight 90 the
            // result is 90.
            height = Math.max(mMinHeight, height);
        }

        setMeasuredDimension(width, height);
    }

    public void setContent(CharSequence content) {
        mContentView.setText(content);
    }

    public void setContentColor(int color) {
        mContentView.setTextColor(color);
    }

    public void setContentColor(ColorStateList colorStateList) {
        mContentView.setTextColor(colorStateList);
    }

    public void setContentSize(float size) {
        // Unlike the attribute path, this uses TextView's default unit, scaled pixels.
        mContentView.setTextSize(size);
    }

    public void setContentLineSpace(float mult) {
        mContentView.setLineSpacing(0, mult);
    }

    public void setContentLeftDrawable(int id) {
        // Replaces all four compound drawables, so it clears any drawable set by
        // setContentRightDrawable, and the reverse also holds; 0 means none.
        mContentView.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }

    public void setContentRightDrawable(@DrawableRes int id) {
        mContentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
    }

    public void setContentDrawablePadding(int padding) {
        mContentView.setCompoundDrawablePadding(padding);
    }

    public void setContentGravity(int gravity) {
        mContentView.setGravity(gravity);
    }

    public void setTimePadding(int left, int top, int right, int bottom) {
        mTimeView.setPadding(left, top, right, bottom);
    }

    public void setTime(CharSequence time) {
        mTimeView.setText(time);

    }

    public void setTimeColor(int color) {
        mTimeView.setTextColor(color);
    }

    public void setTimeColor(ColorStateList colorStateList) {
        mTimeView.setTextColor(colorStateList);
    }

    public void setTimeSize(float size) {
        mTimeView.setTextSize(size);
    }

    public void setMessageState(Drawable drawable) {
        // The state icon goes at the end of the time text and replaces every other compound
        // drawable on the time view; null removes it.
        mTimeView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setMessageState(int resId) {
        setMessageState(getResources().getDrawable(resId));
    }

    /**
     * Returns the live inner view, so changes made through it bypass these setters but still
     * affect measuring.
     */
    public AutoIncTextView getContentView() {
        return mContentView;
    }
}
