/*
 * Emoji-capable text view that checks whether extra content would still fit after its last line,
 * and handles taps on clickable spans itself, telling a tap from a long press by the time since
 * the press landed on the span.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.lang.reflect.Field;

public class AutoIncTextView extends EmojiAppCompatTextView {
    /**
     * Time of the last down event on a clickable span, in milliseconds; -1 until one occurs.
     */
    private long mLastActionDownTime = -1L;

    public AutoIncTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoIncTextView(Context context) {
        this(context, null);
    }

    public AutoIncTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 判断内容文字内容是否溢出了指定宽度
     */
    public boolean isWidthOverflow(int width, int appendWidth) {
        if (appendWidth == 0) {
            return false;
        }

        // The limit is min(width, max width) minus horizontal padding: width 300, max 250 and
        // padding 10 on each side give 230, so a last line of 200 plus 40 appended overflows. A
        // layout must already exist, since getLayout() is used directly.
        int maxWidth = Math.min(width, getMaxWidth());
        return getLayoutLastWidth(getLayout()) + appendWidth > maxWidth - getPaddingLeft() - getPaddingRight();
    }

    public boolean isSingeLine() {
        return getLayout().getLineCount() == 1;
    }

    /**
     * 获取最大宽度
     */
    @Override
    public int getMaxWidth() {
        int width = Integer.MAX_VALUE;
        // Below API 15 the private field is read by reflection; if that fails, the result stays
        // Integer.MAX_VALUE, meaning no limit.
        if (Build.VERSION.SDK_INT >= 15) {//4.0
            width = super.getMaxWidth();
        } else {
            try {
                Field field = TextView.class.getDeclaredField("mMaxWidth");
                field.setAccessible(true);
                width = field.getInt(this);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return width;
    }

    private float getLayoutLastWidth(Layout layout) {
        return layout.getLineWidth(layout.getLineCount() - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Non-spannable text consumes no touch and skips default TextView handling.
        if (getText() instanceof Spannable && getText() != null) {
            return handleLinkMovementMethod(this, (Spannable) getText(), event);
        }
        return false;
    }

    private boolean handleLinkMovementMethod(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Maps view coordinates into layout coordinates by removing padding plus drawable
            // space and adding scroll, so the right line and character offset are found.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    long upTime = System.currentTimeMillis();
                    // Held past the long-press timeout, the release is not a click and returns
                    // false without calling the superclass.
                    if (upTime - mLastActionDownTime > ViewConfiguration.getLongPressTimeout()) {
                        return false;
                    } else {
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    this.mLastActionDownTime = System.currentTimeMillis();
                }

            }

        }

        // Other events, and touches that miss a span, still get standard handling.
        return super.onTouchEvent(event);
    }
}
