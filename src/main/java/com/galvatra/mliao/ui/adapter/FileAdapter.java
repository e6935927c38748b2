/*
 * Binds each ItemFileVm to its item_file row by setting one binding variable per position.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemFileVm;

import java.util.List;

@LayoutId(R.layout.item_file)
public class FileAdapter extends BaseRecyclerAdapter<ItemFileVm> {
    public FileAdapter(Context context, List<ItemFileVm> mData) {
        super(context, mData);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Id 133 must be a variable declared in item_file. Without executePendingBindings, the
        // change is applied at the binding's next scheduled pass rather than immediately.
        holder.getBinding().setVariable(133, mData.get(position));
    }
}
