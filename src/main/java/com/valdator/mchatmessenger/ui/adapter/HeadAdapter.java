/*
 * Recycler adapter that binds each head view model into the item_head layout through the binding's
 * generic setVariable call.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.HeadVm;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_head)
public class HeadAdapter<T extends HeadVm> extends BaseRecyclerAdapter<T> {
    public HeadAdapter(Context context, List<T> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Hands the row's item to the binding under variable id 149; the layout's expressions do
        // the rest, with no view lookups here.
        holder.getBinding().setVariable(149, mData.get(position));
    }
}
