/*
 * Recycler adapter for forward-target rows. Each row uses the layout from the LayoutId annotation,
 * and binding hands the row's ItemForwardContentData to the generated binding.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemForwardContentData;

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
        // This runs once per created holder rather than on every bind, so the head view is
        // registered a single time however often the holder is reused.
        holder.setChildListener(R.id.item_selected_head);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // 29 is the generated data binding variable id of the item
        holder.getBinding().setVariable(29, getItemData(position));
        // Runs the binding immediately, so a recycled row shows its new item before it is drawn.
        holder.getBinding().executePendingBindings();
    }
}
