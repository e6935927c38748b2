/*
 * Shows only the head thumbnails of the selected groups, with the bx_default drawable as the
 * fallback.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.content.res.Resources;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemChoiceGroupVm;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_selected_group)
public class SelectedGroupAdapter extends BaseRecyclerAdapter<ItemChoiceGroupVm> {

    /**
     * Field initializers run after the superclass constructor returns, so this reads mContext as
     * the base adapter left it.
     */
    private Resources mResources = mContext.getResources();

    public SelectedGroupAdapter(Context context, List<ItemChoiceGroupVm> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Fetches the fallback drawable from resources on each bind; it is not cached.
        ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_selected_head), mData.get(position).getGroup().getGroupHead(), mResources.getDrawable(R.drawable.bx_default));
    }
}
