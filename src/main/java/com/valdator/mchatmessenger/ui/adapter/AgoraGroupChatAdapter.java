/*
 * Shows one avatar per UserModel in item_group_chat_members rows, loaded through
 * ImgBindingAdapter.loadUserHead; no text is bound.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_group_chat_members)
public class AgoraGroupChatAdapter extends BaseRecyclerAdapter<UserModel> {

    public AgoraGroupChatAdapter(Context context, List<UserModel> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The whole UserModel is passed, so the loader picks the head image from it.
        ImgBindingAdapter.loadUserHead(holder.findViewById(R.id.item_members_head),mData.get(position));

    }
}
