/*
 * Lists ItemFriendVm rows in their natural sort order. Each row is bound through
 * ItemPrivacyFriendListBinding, and its avatar is loaded with Glide.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemPrivacyFriendListBinding;
import com.galvatra.mliao.di.module.GlideApp;
import com.galvatra.mliao.util.UserInfoUtils;
import com.galvatra.mliao.vm.ItemFriendVm;

import java.util.Collections;
import java.util.List;

@LayoutId(R.layout.item_privacy_friend_list)
public class PrivacyFriendAdapter<T extends ItemFriendVm> extends BaseRecyclerAdapter<T> {
    public PrivacyFriendAdapter(Context context, List<T> data) {
        super(context, data);
        // Sorts the list in place when the adapter is built. notifyData sorts again before
        // refreshing, so callers that change the list should call it to keep the order.
        Collections.sort(mData);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemFriendVm item = mData.get(position);
        ((ItemPrivacyFriendListBinding) holder.getBinding()).setVm(item);
        // If the head image fails to load, Glide shows a drawable that UserInfoUtils builds from
        // the nickname and background.
        GlideApp.with(mContext)
                .load(item.getUser().getHead())
                .error(UserInfoUtils.getHeadDrawable(mContext, item.getUser()
                        .getNickName(), item.getUser().getBackground()))
                .into(((ItemPrivacyFriendListBinding) holder.getBinding()).ivHead);
        // Applies the binding at once so a recycled row never shows the previous friend.
        holder.getBinding().executePendingBindings();
    }

    public void notifyData() {
        Collections.sort(mData);
        notifyDataSetChanged();
    }
}
