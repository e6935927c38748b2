/*
 * Binds each head view model to the item_head layout through a data binding variable.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.HeadVm;

import java.util.List;

@LayoutId(R.layout.item_head)
public class HeadAdapter<T extends HeadVm> extends BaseRecyclerAdapter<T> {

    public HeadAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The model is set into the binding variable with id 133.
        holder.getBinding().setVariable(133, mData.get(position));
    }
}
