/*
 * Friend list adapter that keeps its items in ItemFriendVm's natural order. It sorts at
 * construction and again before each notifyDataSetChanged, then binds each row's view model and
 * head thumbnail.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemSpecialFriendsListBinding;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemFriendVm;

import java.util.Collections;
import java.util.List;

@LayoutId(R.layout.item_special_friends_list)
public class SpecialFriendsAdapter<T extends ItemFriendVm> extends AppBaseAdapter<T> {

    public SpecialFriendsAdapter(Context context, List<T> data) {
        super(context, data);
        // The order comes from ItemFriendVm's compareTo, and the sort happens in place on mData.
        Collections.sort(mData);
    }

    @Override
    public void notifyDataSetChanged() {
        // Sorting before notifying means items added in any order are listed in sorted positions
        // when the views refresh.
        Collections.sort(mData);
        super.notifyDataSetChanged();
    }

    @Override
    public void refreshView(int pos, BaseViewHolder holder, ViewGroup parent) {
        ItemFriendVm item = mData.get(pos);
        ((ItemSpecialFriendsListBinding) holder.getBinding()).setVm(item);

        // Long-press and click are both routed through the container, and both are registered on
        // each bind rather than at holder creation.
        holder.setChildLongListener(R.id.item_friends_container);
        holder.setChildListener(R.id.item_friends_container);
        ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_friends_head), item.head, item.getDefaultHead());
    }
}
