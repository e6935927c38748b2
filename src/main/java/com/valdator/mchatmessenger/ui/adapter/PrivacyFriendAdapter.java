/*
 * Shows friends for privacy settings in the natural order of their item view models. The list is
 * sorted at construction and again in notifyData before a full redraw. Each row binds its view
 * model and loads the user's head image through Glide.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemPrivacyFriendListBinding;
import com.valdator.mchatmessenger.di.module.GlideApp;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.valdator.mchatmessenger.vm.ItemFriendVm;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.Collections;
import java.util.List;

@LayoutId(R.layout.item_privacy_friend_list)
public class PrivacyFriendAdapter<T extends ItemFriendVm> extends BaseRecyclerAdapter<T> {

    public PrivacyFriendAdapter(Context context, List<T> data) {
        super(context, data);
        Collections.sort(mData);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemFriendVm vm = mData.get(position);
        ((ItemPrivacyFriendListBinding) holder.getBinding()).setVm(vm);
        // If the head image fails to load, Glide shows a drawable built from the user's nickname
        // and background instead.
        GlideApp.with(mContext).load(vm.getUser().getHead()).error(UserInfoUtils.getHeadDrawable(mContext, vm.getUser().getNickName(), vm.getUser().getBackground())).into(((ItemPrivacyFriendListBinding) holder.getBinding()).ivHead);
        holder.getBinding().executePendingBindings();
    }

    /**
     * Callers that change the list should use this instead of notifyDataSetChanged alone, so new
     * or edited items move to their sorted place.
     */
    public void notifyData() {
        Collections.sort(mData);
        notifyDataSetChanged();
    }
}
