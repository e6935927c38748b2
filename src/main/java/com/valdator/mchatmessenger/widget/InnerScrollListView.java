/*
 * Changes only measurement. The parent's height spec is replaced so the list reports the height of
 * all its rows and leaves scrolling to the view around it. The width spec is passed through
 * unchanged.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that is as tall as all its rows, for use inside a scrolling parent or as a header of
 * another list, where a plain ListView would show a single row.
 */
public class InnerScrollListView extends ListView {

    public InnerScrollListView(Context context) {
        super(context);
    }

    public InnerScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec can carry makes the list measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The parent's own height limit and mode are dropped. Under AT_MOST a ListView sums its
        // row heights up to the limit, so it reports the full content height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
