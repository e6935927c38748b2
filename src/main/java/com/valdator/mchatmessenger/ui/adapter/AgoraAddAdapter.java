/*
 * Binds each ItemChoiceMemberVm to an item_group_members row. The avatar is loaded from the item's
 * user through ImgBindingAdapter.loadUserHead.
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

@LayoutId(R.layout.item_group_members)
public class AgoraAddAdapter extends BaseRecyclerAdapter<ItemChoiceMemberVm> {
    public AgoraAddAdapter(Context context, List<ItemChoiceMemberVm> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImgBindingAdapter.loadUserHead(holder.findViewById(R.id.item_members_head),mData.get(position).getUser());
        // The label shows the memo name, not the user's own nickname.
        holder.setText(R.id.item_members_nick_name, mData.get(position).getMemoName());
    }


}
