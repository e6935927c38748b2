/*
 * Fills a group-member row for each member choice by loading the wrapped user's avatar into the
 * head image and showing the item's memo name beside it.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemChoiceMemberVm;

import java.util.List;

@LayoutId(R.layout.item_group_members)
public class AgoraAddAdapter extends BaseRecyclerAdapter<ItemChoiceMemberVm> {

    public AgoraAddAdapter(Context context, List<ItemChoiceMemberVm> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The avatar comes from the nested user, while the name text comes from the choice item
        // itself.
        ImgBindingAdapter.loadUserHead(holder.findViewById(R.id.item_members_head), mData.get(position).getUser());
        holder.setText(R.id.item_members_nick_name, mData.get(position).getMemoName());
    }
}
