/*
 * Lays children out left to right and wraps to a new row when the next child plus its trailing gap
 * would pass the view's width. onMeasure and onLayout apply the same wrap rule, so the height
 * computed in measure matches where layout places the rows.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;


public class AutoLinefeedView extends ViewGroup {

    /**
     * Despite the names, mHorizontalSpacing is the gap between rows and mVerticalSpacing the gap
     * after each child in a row.
     */
    private int mHorizontalSpacing = 16;
    private int mVerticalSpacing = 16;

    public AutoLinefeedView(Context context) {
        super(context);

    }

    public AutoLinefeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinefeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean b, int i, int i1, int i2, int i3) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }

        int parentWidth = getMeasuredWidth();
        int startX = 0, startY = 0, rowHeight = 0;
        for (int j = 0; j < count; j++) {
            View child = getChildAt(j);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            // The wrap test counts the trailing gap: with width 100, 40-wide children and gap 16,
            // the second child needs 56+40+16=112 > 100, so each child sits on its own row.
            if (startX + width + mVerticalSpacing > parentWidth) {
                startX = 0;
                startY += rowHeight + mHorizontalSpacing;
            }
            if (startX == 0) {
                // Row height comes from the first child of the row only; taller later children are
                // not considered.
                rowHeight = height;
            }
            child.layout(startX, startY, startX + width, startY + height);
            startX += width + mVerticalSpacing;
        }
    }

    @Override
    public void onMeasure(int i, int i1) {
        int count = getChildCount();
        if (count == 0) {
            super.onMeasure(i, i1);
            return;
        }

        int parentWidth = MeasureSpec.getSize(i);
        int px = 0, pyh = 0;
        for (int j = 0; j < count; j++) {
            View child = getChildAt(j);
            // Children are measured unconstrained, so each reports its natural size regardless of
            // the parent width.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            if (px + width + mVerticalSpacing > parentWidth) {
                px = 0;
                pyh += mHorizontalSpacing;
            }
            if (px == 0) {
                pyh += height;
            }

            px += width + mVerticalSpacing;
        }
        setMeasuredDimension(parentWidth, pyh);
    }
}
