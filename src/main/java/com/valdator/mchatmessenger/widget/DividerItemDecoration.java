/*
 * getItemOffsets reserves room after each item for which hasDivider is true, and onDraw paints the
 * line inside that room. Both call hasDivider, so a subclass changes which items get a line by
 * overriding only that method. The room along the list is the leading margin plus the line size
 * plus the trailing margin, and the line is drawn after the leading margin. setMargin requests no
 * layout, so new margins take effect on the next layout and draw pass.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin line between the items of a linear list: under each item of a VERTICAL list, right of each
 * item of a HORIZONTAL one, none after the last item. Margins, in pixels, inset the line across
 * the list and add space along it.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * These take the same values as LinearLayoutManager's constants, so either can be passed as
     * the orientation.
     */
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    private static final int COLOR_DIVIDER = Color.parseColor("#E5E5E5");

    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final int mSize;
    /**
     * In a VERTICAL list the left and right margins inset the line and top and bottom add space
     * above and below it. In a HORIZONTAL list the roles swap.
     */
    private int mMarginLeft;
    private int mMarginTop;
    private int mMarginRight;
    private int mMarginBottom;

    public DividerItemDecoration(Context context) {
        this(context, VERTICAL);
    }

    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // Half a dp rounded, at least 1px, e.g. density 1 gives round(0.5) = 1, density 2 gives 1
        // and density 3 gives round(1.5) = 2.
        mSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
        mPaint.setColor(COLOR_DIVIDER);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
    }

    /**
     * Whether the item at this adapter position gets a line after it.
     */
    protected boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // The last item (count - 1) gets no line. A missing adapter, or a view with no position,
        // also gets none.
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL) {
            // Vertical lists take the room below the item, e.g. margins 4 and 4 with a 2px line
            // give 10px.
            outRect.set(0, 0, 0, mMarginTop + mSize + mMarginBottom);
        } else {
            outRect.set(0, 0, mMarginLeft + mSize + mMarginRight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL) {
                // The line starts after the child's bottom margin and moves with its translation,
                // so it follows items while they animate.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY()) + mMarginTop;
                c.drawRect(parent.getPaddingLeft() + mMarginLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - mMarginRight, top + mSize, mPaint);
            } else {
                // Same as the vertical case, along the x axis.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX()) + mMarginLeft;
                c.drawRect(left, parent.getPaddingTop() + mMarginTop,
                        left + mSize, parent.getHeight() - parent.getPaddingBottom() - mMarginBottom, mPaint);
            }
        }
    }
}
