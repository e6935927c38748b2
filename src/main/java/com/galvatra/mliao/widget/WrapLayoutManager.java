/*
 * Lays RecyclerView items out left to right in rows, starting a new row when the next item would
 * pass the layout's width. Each row starts below the tallest item of the row before it. onMeasure
 * runs the same row-breaking pass over item sizes to compute the total height, and
 * onLayoutChildren repeats it to position each item. Both measure every item with margins and
 * decorations before counting or placing it.
 */
package com.galvatra.mliao.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 自动换行的流式布局
 */

public class WrapLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Robust patch hook; when PatchProxy reports a call as handled, the method returns without
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 返回RecyclerView LayoutParams类
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8797,
                new Class[0], RecyclerView.LayoutParams.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutParams) result.result;
        }
        // Fixed size in pixels for children whose layout params RecyclerView has this manager
        // generate.
        return new RecyclerView.LayoutParams(
                1080,
                500
        );
    }

    /**
     * 重写onLayoutChildren，按行依次摆放item，放不下时换行
     *
     * @param recycler 回收池
     * @param state    布局状态，判断进行是预布局还是实际布局
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, changeQuickRedirect, false, 8798,
                new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}, void.class).isSupported) {
            return;
        }
//1.回收已有的View
        detachAndScrapAttachedViews(recycler);
//2.布局 getWidth()返回该LayoutManager的宽度
        int sumWidth = getWidth();
// 当前行已用宽度与当前行顶部位置
        int alreadyUsedWidth = 0;
        int alreadyUsedHeight = 0;
// 当前行中最高item的高度
        int viewMaxHeight = 0;
//3.getItemCount是所有的item
        for (int i = 0; i < getItemCount(); i++) {
//4.拿出view用于布局
            View view = recycler.getViewForPosition(i);
            // Scrapped views were detached above, so each item is added back before it is measured
            // and placed.
            addView(view);
// 测量item
            measureChildWithMargins(view, 0, 0);
// 获取item 的真实宽度
            int viewWidth = getDecoratedMeasuredWidth(view);
// 获取item 的真实高度
            int viewHeight = getDecoratedMeasuredHeight(view);
            // Width is added before the check, so an item ending exactly at the right edge still
            // fits.
            alreadyUsedWidth += viewWidth;
            if (alreadyUsedWidth <= sumWidth) {
//  之前 item 所占的宽度 offsetWidth 后，摆放 item
                layoutDecorated(view, alreadyUsedWidth - viewWidth, alreadyUsedHeight, alreadyUsedWidth, alreadyUsedHeight + viewHeight);
                viewMaxHeight = Math.max(viewMaxHeight, viewHeight);
            } else { // 满了 换行
                // The wrapped item starts its row at x 0, so the row's used width is just its own
                // width.
                alreadyUsedWidth = viewWidth;
// 上一行没有item时，以当前view的高度为单位
                if (viewMaxHeight == 0) {
                    viewMaxHeight = viewHeight;
                }
                // For example, with width 300 and items 200×40 then 150×60, the second overflows,
                // the new row's top becomes 40, and it is placed at 0..150 by 40..100, matching
                // onMeasure's height of 100.
                alreadyUsedHeight += viewMaxHeight;
                layoutDecorated(view, 0, alreadyUsedHeight, viewWidth, alreadyUsedHeight + viewHeight);
                // On the new row, the tallest item so far is this one alone.
                viewMaxHeight = viewHeight;
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (PatchProxy.proxy(new Object[]{recycler, state, new Integer(widthSpec), new Integer(heightSpec)}, this,
                changeQuickRedirect, false, 8799,
                new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class, int.class, int.class},
                void.class).isSupported) {
            return;
        }
        int count = getItemCount();
        if (count == 0) {
            // With no items, the default measurement from the specs sizes the view.
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        } else {
            // Width comes straight from the spec whatever its mode; only the height is computed.
            int widthSize = View.MeasureSpec.getSize(widthSpec);
            int heightSize = 0;

            // 当前行已累计的宽度，每开始新的一行时累加该行首个item的高度
            int mLenghSum = 0;
            int rowMaxHeight = 0;
            for (int i = 0; i < count; i++) {
                View view = recycler.getViewForPosition(i);
                // Views are measured as in onLayoutChildren, with margins and decorations.
                measureChildWithMargins(view, 0, 0);
                int measuredWidth = getDecoratedMeasuredWidth(view);
                int measureHeight = getDecoratedMeasuredHeight(view);
                // An item wider than the whole width also lands here with the sum already 0, so it
                // gets a row to itself and the next item overflows onto a new row.
                if(mLenghSum + measuredWidth > widthSize) {
                    mLenghSum = 0;
                }
                // Height adds each row's tallest item height. For example,
                // with width 300, items 200 and 150 wide and 40 and 60 high give two rows and
                // height 100.
                if(mLenghSum == 0) {
                    heightSize += measureHeight;
                    rowMaxHeight = measureHeight;
                } else if (measureHeight > rowMaxHeight) {
                    // A taller item later in the row raises the total only by the difference,
                    // keeping each row's share equal to its tallest item.
                    heightSize += measureHeight - rowMaxHeight;
                    rowMaxHeight = measureHeight;
                }
                mLenghSum += measuredWidth;
            }

            // The height is the sum of row heights, with no padding added.
            setMeasuredDimension(widthSize, heightSize);
        }
    }
}
