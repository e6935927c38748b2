/*
 * Shows only the head images of the selected members, each loaded from the member's user record
 * through ImgBindingAdapter.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_selected_user)
public class SelectedUserAdapter extends BaseRecyclerAdapter<ItemChoiceMemberVm> {
    public SelectedUserAdapter(Context context, List<ItemChoiceMemberVm> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // No binding variable is set, so loading the head image is the whole bind.
        ImgBindingAdapter.loadUserHead(holder.findViewById(R.id.item_selected_head), mData.get(position).getUser());
    }
}
