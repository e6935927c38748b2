/*
 * Tiles up to four child views into a fixed 150 by 150 pixel white square, with the layout chosen
 * by child count. One child fills the square, two split it into left and right halves, three put
 * one on the left and two stacked on the right, and four or more form a 2 by 2 grid. Neighbouring
 * tiles are separated by a 4 pixel gap through which the white background shows.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;

public class ShotView extends ViewGroup {
    private static final int DEFAULT_IMG = R.drawable.bx_default;

    public ShotView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();

        switch (count) {
            case 0:
                break;
            case 1:
                layoutOne();
                break;
            case 2:
                layoutTwo();
                break;
            case 3:
                layoutThree();
                break;
            // With more than four children, only the first four are positioned.
            default:
                layoutFour();
                break;
        }
    }

    private void layoutOne() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        View one = getChildAt(0);
        one.layout(0, 0, width, height);
    }

    private void layoutTwo() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        View one = getChildAt(0);
        // For width 150, width / 2 - 2 = 73 and width / 2 + 2 = 77, which leaves a 4 pixel gap
        // from 73 to 77.
        one.layout(0, 0, width / 2 - 2, height);

        View two = getChildAt(1);
        two.layout(width / 2 + 2, 0, width, height);
    }

    private void layoutThree() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        View one = getChildAt(0);
        one.layout(0, 0, width / 2 - 2, height);

        View two = getChildAt(1);
        // Padding is reset only when the child already has nonzero padding on that side; a child
        // with zero padding keeps it.
        if (two.getPaddingTop() != 0) {
            two.setPadding(0, 10, 10, 0);
        }
        two.layout(width / 2 + 2, 0, width, height / 2 - 2);

        View three = getChildAt(2);
        if (three.getPaddingBottom() != 0) {
            three.setPadding(0, 0, 10, 10);
        }
        three.layout(width / 2 + 2, height / 2 + 2, width, height);
    }

    private void layoutFour() {

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        View one = getChildAt(0);
        if (one.getPaddingLeft() != 0) {
            one.setPadding(10, 10, 0, 0);
        }
        int w = width / 2 - 2;
        int h = height / 2 - 2;
        one.layout(0, 0, w, h);

        View two = getChildAt(1);
        if (two.getPaddingLeft() != 0) {
            two.setPadding(10, 0, 0, 10);
        }
        // h + 4 starts the lower row at height / 2 + 2, matching the right column's offset; for
        // 150 both start at 77.
        two.layout(0, h + 4, w, height);

        View three = getChildAt(2);
        if (three.getPaddingRight() != 0) {
            three.setPadding(0, 10, 10, 0);
        }
        three.layout(width / 2 + 2, 0, width, h);

        View four = getChildAt(3);
        if (four.getPaddingRight() != 0) {
            four.setPadding(0, 0, 10, 10);
        }
        four.layout(width / 2 + 2, h + 4, width, height);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is fixed whatever the specs. Children are not measured here and get their
        // bounds only from the layout calls in onLayout.
        setMeasuredDimension(150, 150);

    }
}
