/*
 * Callbacks a view holder gets when a drag or swipe picks it up and when it is released.
 */
package com.valdator.mchatmessenger.ui.adapter.touchHelper;

public interface ItemTouchHelperViewHolder {
    /**
     * 当项目被选中时调用(拖动或滑动项目时)
     */
    void onItemSelected();

    /**
     * 当项目被选中-其被移动到它的最终位置后，应该调用(并且将返回到其默认外观).
     */
    void onItemClear();
}
