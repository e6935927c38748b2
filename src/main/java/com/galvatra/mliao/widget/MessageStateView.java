/*
 * Lays out a chat message bubble made of a content text, an AutoIncTextView inflated from a
 * layout, and a time label that can carry a state drawable on its right. The constructor builds
 * both children, then applies styled attributes and the time padding. onMeasure sizes the view by
 * asking the content view isWidthOverflow and isSingeLine against the time label's measured width.
 * onLayout pins the content to the top-left padding corner and the time to the bottom-right, so
 * the time either overlaps the end of the last text line or sits in its own row below, depending
 * on the measured height. The setters forward directly to one of the two children.
 */
package com.galvatra.mliao.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.mliao.R;

/**
 * 消息状态
 */

public class MessageStateView extends ViewGroup {

    /**
     * Time label, built in code. setMessageState puts the state drawable on its right side.
     */
    private TextView mTimeView;
    /**
     * Content child. It is added first, so it is drawn under the time label where the two overlap
     * on the last line.
     */
    private AutoIncTextView mContentView;

    /**
     * Width cap, applied only when the width spec is not EXACTLY. The default Integer.MAX_VALUE
     * leaves the spec size as the only limit.
     */
    private int mMaxWidth = Integer.MAX_VALUE;
    /**
     * Lower bound for the height, applied only when the height spec is not EXACTLY.
     */
    private int mMinHeight = 0;

    public MessageStateView(Context context) {
        this(context, null);
    }

    public MessageStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mTimeView = new TextView(context);
        mTimeView.setGravity(Gravity.CENTER_VERTICAL);

        // Inflated with a null parent, so the addView call below supplies WRAP_CONTENT params. The
        // cast requires the layout's root to be an AutoIncTextView, otherwise a ClassCastException
        // is thrown.
        mContentView = (AutoIncTextView) LayoutInflater.from(context)
                .inflate(R.layout.layout_message_content, null);
        mContentView.setTag("message_content");

        addView(mContentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mTimeView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Runs only on API 24 and above.
        if (Build.VERSION.SDK_INT > 23) {
            mContentView.setTextIsSelectable(true);
            mContentView.setHighlightColor(getResources().getColor(R.color.blue));
        }
        // 分析属性
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.MessageStateView, defStyleAttr, 0);

        // Counts only the attributes actually set, so any attribute left unset keeps the child's
        // default.
        int n = a.getIndexCount();

        // The time padding starts from the label's current padding so that only the sides given in
        // attributes change. All four sides are applied together after the loop.
        int timePaddingLeft = mTimeView.getCompoundPaddingLeft();
        int timePaddingRight = mTimeView.getCompoundPaddingRight();
        int timePaddingTop = mTimeView.getCompoundPaddingTop();
        int timePaddingBottom = mTimeView.getCompoundPaddingBottom();

        // a.getIndex(i) yields the attribute's position in R.styleable.MessageStateView. Cases 0–5
        // configure the content and the size bounds, and cases 6–14 configure the time label. Any
        // other index is ignored.
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    setContent(a.getString(attr));
                    break;
                case 1:
                    setContentColor(a.getColorStateList(attr));
                    break;
                case 2:
                    // The value is a line spacing multiplier, and the fallback of 1 keeps normal
                    // spacing.
                    setContentLineSpace(a.getFloat(attr, 1));
                    break;
                case 3:
                    mMaxWidth = a.getDimensionPixelSize(attr, Integer.MAX_VALUE);
                    break;
                case 4:
                    mMinHeight = a.getDimensionPixelSize(attr, 0);
                    break;
                case 5:
                    // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from being
                    // scaled a second time. The fallback of 15 is in pixels too.
                    mContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            a.getDimensionPixelSize(attr, 15));
                    break;
                case 6:
                    setMessageState(a.getDrawable(attr));
                    break;
                case 7:
                    setTime(a.getString(attr));
                    break;
                case 8:
                    timePaddingBottom = a.getDimensionPixelOffset(attr, timePaddingBottom);
                    break;
                case 9:
                    setTimeColor(a.getColorStateList(attr));
                    break;
                case 10:
                    timePaddingLeft = a.getDimensionPixelOffset(attr, timePaddingLeft);
                    break;
                case 11:
                    timePaddingRight = a.getDimensionPixelOffset(attr, timePaddingRight);
                    break;
                case 12:
                    mTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            a.getDimensionPixelSize(attr, 15));
                    break;
                case 13:
                    mTimeView.setCompoundDrawablePadding(
                            a.getDimensionPixelSize(attr, 0));
                    break;
                case 14:
                    timePaddingTop = a.getDimensionPixelOffset(attr, timePaddingTop);
                    break;
            }
        }

        // The padding values already sit in locals, so the array can be recycled before
        // setTimePadding uses them.
        a.recycle();
        setTimePadding(timePaddingLeft, timePaddingTop, timePaddingRight, timePaddingBottom);
    }

    /**
     * When the measured height covers only the content, the bottom-right time overlaps the right
     * end of the last text line. When the height also adds the time's height, the time falls in
     * its own row below the content.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        //首先摆放内容
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        mContentView.layout(paddingLeft, paddingTop,
                paddingLeft + mContentView.getMeasuredWidth(), paddingTop
                        + mContentView.getMeasuredHeight());
        //摆放控件，在最后一行右下角
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        mTimeView.layout(w - paddingRight - mTimeView.getMeasuredWidth(),
                h - paddingBottom - mTimeView.getMeasuredHeight(),
                w - paddingRight,
                h - paddingBottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width, height;
        // An EXACTLY width is taken as is. Both children are measured AT_MOST the inner width, and
        // the height spec is passed to them unchanged.
        if (MeasureSpec.EXACTLY == MeasureSpec.getMode(widthMeasureSpec)) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            int exactChildSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.AT_MOST);
            mTimeView.measure(exactChildSpec, heightMeasureSpec);
            mContentView.measure(exactChildSpec, heightMeasureSpec);
        } else {
            // Both children are measured against the smaller of mMaxWidth and the spec size, less
            // the horizontal padding. The time is measured first because its width feeds the
            // overflow check.
            int w = Math.max(0, Math.min(mMaxWidth, MeasureSpec.getSize(widthMeasureSpec))
                    - getPaddingLeft() - getPaddingRight());
            // Example: AT_MOST 1080, mMaxWidth 600 and padding 20+20 give w = min(600,1080) - 40 =
            // 560.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST);
            // 子控件的限制测量
            mTimeView.measure(childWidthSpec, heightMeasureSpec);
            int timeWidth = mTimeView.getMeasuredWidth();
            mContentView.measure(childWidthSpec, heightMeasureSpec);
            // In the overflow case the width follows the content alone, and the height branch
            // below then gives the time a separate row.
            if (mContentView.isWidthOverflow(w, timeWidth)) {
                // 文字跟时间控件会超宽则实际宽度为本身的宽度
                width = mContentView.getMeasuredWidth()
                        + getPaddingLeft() + getPaddingRight();
            } else {
                // A single line sits beside the time. Example: content 300, time 80 and padding 40
                // give a width of 420.
                if (mContentView.isSingeLine()) {
                    // 单行不会超宽
                    width = mContentView.getMeasuredWidth() + timeWidth
                            + getPaddingLeft() + getPaddingRight();
                } else {
                    // For multi-line text the width is the larger of the time and content widths,
                    // plus the padding.
                    if (mTimeView.getMeasuredWidth() > mContentView.getMeasuredWidth()) {
                        // 时间控件宽度大于文字本身的宽度
                        width = mTimeView.getMeasuredWidth()
                                + getPaddingLeft() + getPaddingRight();

                    } else {
                        //时间控件长度小于文字的宽度
                        width = mContentView.getMeasuredWidth()
                                + getPaddingLeft() + getPaddingRight();
                    }
                }
            }
        }

        if (MeasureSpec.EXACTLY == MeasureSpec.getMode(heightMeasureSpec)) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // This check receives the width computed above, which includes the padding or is the
            // exact spec size, rather than the inner w.
            if (mContentView.isWidthOverflow(width, mTimeView.getMeasuredWidth())) {
                // 超宽则时间和文字占有两行
                height = mContentView.getMeasuredHeight() + mTimeView.getMeasuredHeight()
                        + getPaddingTop() + getPaddingBottom();
            } else {
                if (mContentView.isSingeLine()) {
                    // 单行不会超宽
                    height = mContentView.getMeasuredHeight()
                            + getPaddingTop() + getPaddingBottom();
                } else {
                    // When the time is wider than the multi-line text it cannot fit on the last
                    // line, so its height is added below the content.
                    if (mTimeView.getMeasuredWidth() > mContentView.getMeasuredWidth()) {
                        // 时间控件宽度大于文字本身的宽度
                        height = mContentView.getMeasuredHeight() + mTimeView.getMeasuredHeight()
                                + getPaddingTop() + getPaddingBottom();

                    } else {
                        //时间控件长度小于文字的宽度
                        height = mContentView.getMeasuredHeight()
                                + getPaddingTop() + getPaddingBottom();
                    }
                }
            }
            // The minimum is applied after the padding is included. Example: content 40 plus
            // padding 10 gives 50, and an mMinHeight of 60 raises the height to 60.
            height = Math.max(mMinHeight, height);
        }

        setMeasuredDimension(width, height);
    }

    /**
     * 设置消息内容
     *
     * @param content 内容
     */
    public void setContent(CharSequence content) {
        mContentView.setText(content);
    }

    /**
     * 设置消息内容颜色
     *
     * @param color 颜色
     */
    public void setContentColor(@ColorInt int color) {
        mContentView.setTextColor(color);
    }

    /**
     * 设置消息内容颜色
     *
     * @param color 颜色
     */
    public void setContentColor(ColorStateList color) {
        mContentView.setTextColor(color);
    }

    /**
     * 设置消息内容字体尺寸
     *
     * @param size 字体尺寸
     */
    public void setContentSize(float size) {
        // setTextSize(float) uses sp units, unlike the pixel sizes applied in the constructor.
        mContentView.setTextSize(size);
    }

    /**
     * 设置消息内容行距
     *
     * @param space 行距
     */
    public void setContentLineSpace(float space) {
        // The added extra is 0 and the multiplier is space, so space 1.5 spaces lines at 1.5 times
        // the font height.
        mContentView.setLineSpacing(0, space);
    }

    /**
     * 设置消息内容左边Drawable
     *
     * @param res Drawable ID
     */
    public void setContentLeftDrawable(@DrawableRes int res) {
        // Replaces all four compound drawables, which clears any right drawable set by
        // setContentRightDrawable. A res of 0 means no drawable.
        mContentView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    /**
     * 设置消息内容右边Drawable
     *
     * @param res Drawable ID
     */
    public void setContentRightDrawable(@DrawableRes int res) {
        // Likewise clears any left drawable. A res of 0 removes the right one.
        mContentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
    }

    /**
     * 设置消息内容左右两边Drawable和文字间距
     *
     * @param padding 间距
     */
    public void setContentDrawablePadding(int padding) {
        mContentView.setCompoundDrawablePadding(padding);
    }

    /**
     * 设置消息内容对其属性
     *
     * @param gravity Gravity
     */
    public void setContentGravity(int gravity) {
        mContentView.setGravity(gravity);
    }

    /**
     * 设置时间View内边距
     */
    public void setTimePadding(int left, int top, int right, int bottom) {
        // Overrides the padding applied from attributes in the constructor.
        mTimeView.setPadding(left, top, right, bottom);
    }

    /**
     * 设置消息传入时间
     *
     * @param time 时间
     */
    public void setTime(CharSequence time) {
        mTimeView.setText(time);
    }

    /**
     * 设置消息时间颜色
     *
     * @param color 颜色
     */
    public void setTimeColor(@ColorInt int color) {
        mTimeView.setTextColor(color);
    }

    /**
     * 设置消息时间颜色
     *
     * @param color 颜色
     */
    public void setTimeColor(ColorStateList color) {
        mTimeView.setTextColor(color);
    }

    /**
     * 设置消息时间字体尺寸
     *
     * @param size 字体尺寸
     */
    public void setTimeSize(float size) {
        mTimeView.setTextSize(size);
    }

    /**
     * 设置消息状态右边的Drawable
     *
     * @param drawable Drawable
     */
    public void setMessageState(Drawable drawable) {
        // Replaces every compound drawable of the time label, and a null drawable clears the right
        // one.
        mTimeView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * 设置消息状态右边的Drawable
     *
     * @param res Drawable ID
     */
    public void setMessageState(@DrawableRes int res) {
        setMessageState(getResources().getDrawable(res));
    }

    /**
     * Returns the live child, so any change made to it shows in this view.
     */
    public AutoIncTextView getContentView() {
        return mContentView;
    }
}
