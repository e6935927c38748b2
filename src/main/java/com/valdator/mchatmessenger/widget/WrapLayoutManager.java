/*
 * Places items left to right in rows, starting a new row when the next item's decorated width
 * would pass the available width. onMeasure applies the same wrap rule to add up each row's
 * tallest child as the total height and reports the full width from the spec. onLayoutChildren
 * then scraps the attached views and positions every item in one pass.
 */
package com.valdator.mchatmessenger.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用来展示标签的类，就是不确定宽和高的那种
 */
public class WrapLayoutManager extends RecyclerView.LayoutManager {


    /**
     * LayoutManager 必须要实现的方法，返回默认的 LayoutParams
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Fixed 1080 by 500 pixel params, given to children that have no LayoutParams of their
        // own.
        return new RecyclerView.LayoutParams(1080, 500);
    }

    /**
     * 核心方法，布局方法
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //要做的事情：
        //摆放
        int offsetY = 0;
        // offsetX is the right edge of the last view placed in the current row, and offsetY is
        // that row's top.
        int offsetX = 0;
        int lineMaxHeight = 0;

        //得到宽
        int width = getWidth();

        //先把 recyclerview 中现有的 view 都丢进 recycler 缓存，用于复用
        detachAndScrapAttachedViews(recycler);

        for (int i = 0; i < getItemCount(); i++) {

            //找到合适的 view，用来摆放
            View view = recycler.getViewForPosition(i);
            addView(view);//添加 view

            measureChildWithMargins(view, 0, 0);

            int viewWidth = getDecoratedMeasuredWidth(view);
            int viewHeight = getDecoratedMeasuredHeight(view);

            // Advanced before placing, so a view that fits spans offsetX - viewWidth to offsetX.
            offsetX = offsetX + viewWidth;

            //一行摆不下
            if (offsetX > width) {
                //第一个view就比宽度大的情况
                if (lineMaxHeight == 0) {
                    lineMaxHeight = viewHeight;
                }
                // The new row starts below the previous row's tallest view, e.g. heights 40 and 60
                // put the next row 60 lower.
                offsetY = offsetY + lineMaxHeight;

                layoutDecorated(view, 0, offsetY, viewWidth, offsetY + viewHeight);
                // The wrapped view sits at x 0, so the row's right edge is its own width.
                offsetX = viewWidth;
                lineMaxHeight = viewHeight;

            } else {
                //还能摆下
                layoutDecorated(view, offsetX - viewWidth, offsetY, offsetX, offsetY + viewHeight);
                lineMaxHeight = Math.max(lineMaxHeight, viewHeight);
            }

        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        int count = getItemCount();
        if (count == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        int width = 0;
        int height = 0;

        int maxWidth = View.MeasureSpec.getSize(widthSpec);
        int lineMaxHeight = 0;

        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            // Measured as in onLayoutChildren, with margins and decorations.
            measureChildWithMargins(child, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            //一行放不下则换行
            if (width + childWidth > maxWidth) {
                // Resetting to 0 also marks the child as the first in its row for the height check
                // below.
                width = 0;
            }
            //每行最高 Child 的高度计入总高度
            if (width == 0) {
                // Each line adds its tallest child, so a line of 40 then 60 adds 60.
                height += childHeight;
                lineMaxHeight = childHeight;
            } else if (childHeight > lineMaxHeight) {
                // A taller child in the same row adds only the difference over the row's current
                // tallest.
                height += childHeight - lineMaxHeight;
                lineMaxHeight = childHeight;
            }
            width += childWidth;
        }


        // Reports the spec's full width no matter how wide the rows actually are.
        setMeasuredDimension(maxWidth, height);
    }


}
