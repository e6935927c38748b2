/*
 * Adapter that shows the entries of a merge-forwarded message by passing each item to the row's
 * data binding.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMergeForwardData;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_show_merge_forward)
public class ShowMergeForwardAdapter extends ExtendAdapter<ItemMergeForwardData> {
    public ShowMergeForwardAdapter(Context context, List<ItemMergeForwardData> dataList) {
        super(context, dataList);
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        // The item goes to the binding under variable id 31, which has to be a variable declared
        // in the row layout for the value to take effect.
        holder.getBinding().setVariable(31, getItemData(position));
        // Runs the bindings at once, so the row shows the new item before it is drawn rather than
        // on a later frame.
        holder.getBinding().executePendingBindings();
    }

}
