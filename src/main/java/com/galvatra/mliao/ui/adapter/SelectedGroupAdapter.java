/*
 * Recycler adapter that shows the chosen groups as head thumbnails, one per ItemChoiceGroupVm.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.content.res.Resources;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemChoiceGroupVm;

import java.util.List;

@LayoutId(R.layout.item_selected_group)
public class SelectedGroupAdapter extends BaseRecyclerAdapter<ItemChoiceGroupVm> {
    /**
     * Taken from the context once at construction and reused on every bind.
     */
    private Resources mResources;

    public SelectedGroupAdapter(Context context, List<ItemChoiceGroupVm> data) {
        super(context, data);
        mResources = mContext.getResources();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The group's head image is loaded into the item's head view, with bx_default passed in as
        // the default drawable.
        ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_selected_head), mData
                .get(position).getGroup().getGroupHead(), mResources.getDrawable(R.drawable.bx_default));
    }
}
