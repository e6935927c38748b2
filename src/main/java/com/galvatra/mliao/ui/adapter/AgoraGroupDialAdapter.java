/*
 * Lists the avatars of the users shown on the group voice or video call screen, one image per
 * user, loaded through the shared image helper.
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

/**
 * 语音电话视频会议界面的头像列表
 */

@LayoutId(R.layout.agora_group_dial_members)
public class AgoraGroupDialAdapter extends BaseRecyclerAdapter<UserModel> {

    public AgoraGroupDialAdapter(Context context, List<UserModel> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The image view id and the item layout share the same resource name, but one is an id and
        // the other a layout.
        ImgBindingAdapter.loadUserHead(holder.findViewById(R.id.agora_group_dial_members), mData.get(position));
    }
}
