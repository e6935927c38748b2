/*
 * Drives item dragging in a RecentAlbumAdapter list through ItemTouchHelper and reports drag
 * progress to an optional DragListener. Up and down dragging is granted only when the list uses a
 * StaggeredGridLayoutManager. While an item is drawn, dragging it more than 350 px upward shows
 * its move_send label and sets canSend. When ItemTouchHelper asks for an animation duration while
 * canSend is set, the listener receives clearView(0). The start of a drag is reported through
 * dragState(true).
 */
package com.valdator.mchatmessenger.widget;

import android.graphics.Canvas;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.teltano.bxlib.log.BLog;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.adapter.RecentAlbumAdapter;

public class MoveCallBack extends ItemTouchHelper.Callback {
    /**
     * The flags persist across calls. For any other layout manager they stay 0, so
     * makeMovementFlags grants no movement.
     */
    private int dragFlags = 0;
    private int swipeFlags = 0;
    private int selectPos = -1;
    /**
     * Written by onChildDraw on each frame, but only when the item has a move_send view, and read
     * in getAnimationDuration.
     */
    private boolean canSend;
    private RecentAlbumAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private DragListener dragListener;

    public MoveCallBack(RecentAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Accepts every target without changing the adapter, so the data order is not altered
        // here.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping is enabled, but swipeFlags is always 0 in this class, so no swipe direction is
        // granted.
        return true;
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //侧滑删除可以使用
        BLog.e("--onSwiped--", "direction " + direction);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);


    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (dragListener != null) {
            // A negative dY means the item moved up. For example, a dY of -400 passes the
            // threshold and shows the send label, while -300 hides it.
            if (dY < -350) {
                TextView view = (TextView) viewHolder.itemView.findViewById(R.id.move_send);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    canSend = true;
                }
            } else {
                TextView view = (TextView) viewHolder.itemView.findViewById(R.id.move_send);
                if (view != null) {
                    view.setVisibility(View.GONE);
                    canSend = false;
                }
            }
            // The base class moves the item by dX and dY. Here it is called only when a listener
            // is set.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {//拖拽状态
            if (dragListener != null) {
                dragListener.dragState(true);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // ItemTouchHelper asks for this duration when a released item animates. canSend still
        // holds its value from the last drawn frame, because nothing resets it here.
        if (canSend) {
            if (dragListener != null) {
                dragListener.clearView(0);
            }
        }
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public interface DragListener {
        void deleteState(boolean isDelete);

        void dragState(boolean isStart);

        void clearView(int type);
    }
}
