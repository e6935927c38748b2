/*
 * Shows forward targets bound to their item data, with taps on the head image reported as child
 * clicks. The second constructor lets a caller pass a layout id through to the base adapter.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemForwardContentData;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_select_forward)
public class SelectForwardAdapter extends BaseRecyclerAdapter<ItemForwardContentData> {

    public SelectForwardAdapter(Context context, List<ItemForwardContentData> data) {
        super(context, data);
    }

    public SelectForwardAdapter(Context context, List<ItemForwardContentData> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        holder.setChildListener(R.id.item_selected_head);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binds the item to binding variable id 31 and applies it at once, so a recycled row
        // updates before it is drawn.
        holder.getBinding().setVariable(31, getItemData(position));
        holder.getBinding().executePendingBindings();
    }
}
