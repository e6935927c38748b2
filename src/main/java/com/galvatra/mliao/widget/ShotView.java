/*
 * Arranges child views in a fixed 150 by 150 white square, using one of four layouts chosen by the
 * number of children. onMeasure always reports 150 by 150 and does not measure the children.
 * onLayout then places each child directly with layout() inside that size. Cells that meet at the
 * midline are separated by a 4-pixel gap, 2 pixels on each side, and any children past the fourth
 * are never positioned.
 */
package com.galvatra.mliao.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;

public class ShotView extends ViewGroup {
 
    private static final int DEFAULT_IMG =R.drawable.bx_default;
 
    public ShotView(Context context){
        super(context);
        setBackgroundColor(Color.WHITE);
    }
 
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Any count above four falls through to the four-cell layout, which positions only
        // children 0 to 3.
        switch (getChildCount()) {
            case 0:
                break;
            case 1:
                layoutOne();
                break;
            case 2:
                layoutTwo();
                break;
            case 3:
                layoutThree();;
                break;
            case 4:
            default:
                layoutFour();;
                break;
        }
    }
 
    // One child fills the whole view
    private void layoutOne() {
        // Uses the size set in onMeasure, so the single child covers the whole 150 by 150 square.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
 
        View child = getChildAt(0);
        child.layout(0, 0, width, height);
    }
 
    // Two children side by side: left and right halves
    private void layoutTwo() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
 
        View child = getChildAt(0);
        // With width 150, the left cell spans x 0 to 73 and the right cell spans 77 to 150,
        // leaving a 4-pixel gap at the middle.
        child.layout(0, 0, width / 2 - 2, height);
 
        child = getChildAt(1);
        child.layout(width / 2 + 2, 0, width, height);
    }
 
    // First child on the left half, the other two stacked on the right half
    // -----------------
    // -       -   2   -
    // -   1   ---------
    // -       -   3   -
    // -----------------
    private void layoutThree() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
 
        View child = getChildAt(0);
        child.layout(0, 0, width / 2 - 2, height);
 
        child = getChildAt(1);
        // Only a child that already has non-zero top padding gets its padding reset, to 10 on top
        // and right. A child with zero top padding keeps the padding it has.
        if (child.getPaddingTop() != 0) {
            child.setPadding(0, 10, 10, 0);
        }
        // With height 150, the upper right cell runs from y 0 to 73 and the lower one runs from 77
        // to 150.
        child.layout(width / 2 + 2, 0, width, height / 2 - 2);
 
        child = getChildAt(2);
        if (child.getPaddingBottom() != 0) {
            child.setPadding(0, 0, 10, 10);
        }
        child.layout(width / 2 + 2, height / 2 + 2, width, height);
    }
 
    // Four quarters, filled column by column
    // -----------
    // - 1  - 3  -
    // -----------
    // - 2  - 4  -
    // -----------
    private void layoutFour() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
 
        View child = getChildAt(0);
        // As in the three-cell layout, a child's padding is replaced only when the checked side is
        // already non-zero. The new padding puts 10 on the child's outer edges; for child 0 those
        // are left and top.
        if (child.getPaddingLeft() != 0) {
            child.setPadding(10, 10, 0, 0);
        }
        child.layout(0, 0, width / 2 - 2, height / 2 - 2);
 
        child = getChildAt(1);
        if (child.getPaddingLeft() != 0) {
            child.setPadding(10, 0, 0, 10);
        }
        child.layout(0, height / 2 + 2, width / 2 - 2, height);
 
        child = getChildAt(2);
        if (child.getPaddingRight()!= 0) {
            child.setPadding(0, 10, 10, 0);
        }
        child.layout(width / 2 + 2, 0, width, height / 2 - 2);
 
        child = getChildAt(3);
        if (child.getPaddingRight() != 0) {
            child.setPadding(0, 0, 10, 10);
        }
        child.layout(width / 2 + 2, height / 2 + 2, width, height);
    }
 
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs, so the view is always 150 by 150 whatever space it
        // is given.
        setMeasuredDimension(150,150);
    }
}
