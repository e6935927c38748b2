/*
 * Adapter for ItemMergeForwardData rows. refreshHolder hands each item to the row's generated
 * binding under the same variable id the forward picker uses.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;

import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMergeForwardData;

import java.util.List;

@LayoutId(R.layout.item_show_merge_forward)
public class ShowMergeForwardAdapter extends ExtendAdapter<ItemMergeForwardData> {

    public ShowMergeForwardAdapter(Context context, List<ItemMergeForwardData> data) {
        super(context, data);
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        // 29 is the generated data binding variable id of the item
        holder.getBinding().setVariable(29, getItemData(position));
        // Runs the binding at once, so the recycled row's views match the new item before it is
        // drawn.
        holder.getBinding().executePendingBindings();
    }
}
