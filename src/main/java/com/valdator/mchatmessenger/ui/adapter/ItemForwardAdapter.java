/*
 * Builds the forward-target list from two row kinds, titles and contents, each with its own
 * layout. Holders register child clicks on the check box, name and head views; binding pushes the
 * item into the data binding, hides the separator on the last row and shows the check box only in
 * multi-select mode.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemForwardData;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;

import java.util.List;

public class ItemForwardAdapter extends BaseRecyclerAdapter<ItemForwardData> {
    private final static int VIEW_TYPE_TITLE = 1;
    private final static int VIEW_TYPE_CONTENT = 2;
    private boolean multiSelect;

    public ItemForwardAdapter(Context context, List<ItemForwardData> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any view type other than VIEW_TYPE_TITLE gets the content layout.
        return viewType == VIEW_TYPE_TITLE ? R.layout.item_forward_title : R.layout.item_forward_content;
    }

    @Override
    public int getItemViewType(int position) {
        ItemForwardData data = getItemData(position);
        // Items with type 0 become title rows and every other type a content row.
        return data.type == 0 ? VIEW_TYPE_TITLE : VIEW_TYPE_CONTENT;
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        // Title rows have no such views, so these ids are expected to be found only in the content
        // layout.
        holder.setChildListener(R.id.item_forward_check);
        holder.setChildListener(R.id.item_forward_name);
        holder.setChildListener(R.id.item_forward_head);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binding variable id 31 carries the item; executing pending bindings now keeps the values
        // in step with the visibility changes made next.
        holder.getBinding().setVariable(31, getItemData(position));
        holder.getBinding().executePendingBindings();
        // With 5 rows only position 4 (getItemCount() - 1) hides its line.
        holder.setVisibility(R.id.item_forward_line, position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.item_forward_check, multiSelect ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置多选模式
     */
    public void setMultiSelect(boolean multiSelect){
        this.multiSelect = multiSelect;
        // Every visible row is rebound so the check box visibility follows the new mode.
        notifyDataSetChanged();
    }
}
