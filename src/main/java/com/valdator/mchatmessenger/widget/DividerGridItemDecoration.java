/*
 * Only sets offsets for each cell and draws nothing, so the gaps show whatever lies behind the
 * items. Each column loses the same total width to its left and right offsets, which keeps the
 * columns equal.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: space pixels between neighbouring columns and between
 * rows, none along the outer edges, so every column keeps the same width.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    /**
     * A 1dp gap.
     */
    public DividerGridItemDecoration(Context context) {
        // Density rounded to whole pixels, at least 1, e.g. density 0.75 gives 1px and 2.625 gives
        // 3px.
        this(context, Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)));
    }

    public DividerGridItemDecoration(Context context, int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Any layout manager other than GridLayoutManager counts as one column: no side offsets,
        // and a gap above every row but the first.
        int spanCount = 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        }
        // A view with no adapter position, e.g. one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Column c of n takes c * space / n on its left and the rest of its share on its right,
        // e.g. 3 columns and 9px give 0|6, 3|3 and 6|0.
        int column = position % spanCount;
        outRect.left = column * mSpace / spanCount;
        outRect.right = mSpace - (column + 1) * mSpace / spanCount;
        // Positions below spanCount form the first row, which gets no top gap, so no gap appears
        // at the outer top edge.
        outRect.top = position >= spanCount ? mSpace : 0;
        outRect.bottom = 0;
    }
}
