package com.valdator.mchatmessenger.ui.adapter.touchHelper;

/**
 * Callbacks an adapter gets after a drag moves a row or a swipe dismisses it.
 */
public interface ItemTouchHelperAdapter {
    /**
     * 项目移动后调用.
     * @param fromPosition
     * @param toPosition
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * 项目被取消后调用.
     * @param position
     */
    void onItemDismiss(int position);
}
