/*
 * Callback that lets a view holder ask its owner to start dragging it in a RecyclerView.
 */
package com.valdator.mchatmessenger.ui.adapter.touchHelper;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {

    /**
     * 当启动拖动时,在一个viewholder上调用该方法。
     * @param viewHolder 启动的ViewHolder
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
