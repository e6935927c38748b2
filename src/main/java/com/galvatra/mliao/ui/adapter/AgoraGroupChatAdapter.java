/*
 * Shows one avatar per user in the group chat member strip, loading each user's head image through
 * the shared image helper; no name text or click handling is bound here.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;

import java.util.List;

@LayoutId(R.layout.item_group_chat_members)
public class AgoraGroupChatAdapter extends BaseRecyclerAdapter<UserModel> {

    public AgoraGroupChatAdapter(Context context, List<UserModel> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Row n always shows the user at index n of the list.
        ImgBindingAdapter.loadUserHead(holder.findViewById(R.id.item_members_head), mData.get(position));
    }
}
