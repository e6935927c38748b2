/*
 * Binds each file view model to its row layout through data binding.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemFileVm;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_file)
public class FileAdapter extends BaseRecyclerAdapter<ItemFileVm> {

    public FileAdapter(Context context, List<ItemFileVm> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // binding variable id of the item
        holder.getBinding().setVariable(149, mData.get(position));
    }
}
