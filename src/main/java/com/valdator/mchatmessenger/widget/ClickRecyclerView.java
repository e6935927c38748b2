/*
 * A RecyclerView that reports a tap anywhere on the list to a single click listener, which it
 * keeps itself rather than handing to View. The down event stores the touch point, and each move
 * compares the current point against it. The up event fires the listener only if no move went past
 * the threshold, then clears the flag for the next gesture.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;


public class ClickRecyclerView extends RecyclerView {

    public ClickRecyclerView(Context context) {
        super(context);
    }

    public ClickRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float mDownX;
    private float mDownY;
    private boolean isMove;
    private View.OnClickListener mListener;

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // Not passed to super, so this listener is called only from onTouchEvent.
        mListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A touch that ends without moving past the slop counts as a click on the whole list
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // In raw pixels: a down at x=100 followed by a move to x=130 gives 30 > 25 and
                // counts as a move, while a move to x=120 gives 20 and stays a tap.
                int slop = 25;
                if (Math.abs(Math.abs(e.getX()) - Math.abs(mDownX)) > slop || Math.abs(Math.abs(e.getY()) - Math.abs(mDownY)) > slop) {
                    isMove = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isMove && mListener != null)
                    mListener.onClick(this);
                // Cleared on every up, so the next gesture starts as a tap.
                isMove = false;
                break;
        }
        // Every event still goes to RecyclerView, so scrolling keeps working alongside the tap
        // check.
        return super.onTouchEvent(e);
    }
}
