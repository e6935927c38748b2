/*
 * Shows one avatar per UserModel for the group dial screen, loading each head image through
 * ImgBindingAdapter.loadUserHead.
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

@LayoutId(R.layout.agora_group_dial_members)
public class AgoraGroupDialAdapter extends BaseRecyclerAdapter<UserModel> {

    public AgoraGroupDialAdapter(Context context, List<UserModel> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The image view's id has the same name as the row layout; the avatar goes into that view.
        ImgBindingAdapter.loadUserHead(holder.findViewById(R.id.agora_group_dial_members),mData.get(position));
    }

}
