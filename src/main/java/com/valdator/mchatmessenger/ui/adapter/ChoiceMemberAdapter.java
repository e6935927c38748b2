/*
 * Extends the friends list with a choice marker for multi-selecting contacts. After the parent
 * fills the row, each view model decides whether the marker shows, whether it can be toggled, and
 * whether the row container takes taps.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

/**
 * 多选联系人适配器 T extends ItemChoiceMemberVm
 */
@LayoutId(R.layout.item_friends_list)
public class ChoiceMemberAdapter<T extends ItemChoiceMemberVm> extends FriendsAdapter<T> {

    public ChoiceMemberAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        // The parent fills the name and head first; this method only adds the choice marker on
        // top.
        super.refreshView(position, holder, parent);
        ItemChoiceMemberVm vm = mData.get(position);
        // Three states: marker hidden; marker shown and togglable (checked or default icon);
        // marker shown but locked with the disabled icon and the container disabled.
        if (vm.isShowChoice()) {
            holder.setVisibility(R.id.item_friends_choice, View.VISIBLE);
            ImageView choiceImage = (ImageView) holder.findViewById(R.id.item_friends_choice);
            if (vm.isCheckEnable()) {
                choiceImage.setImageResource(vm.isCheck() ? R.drawable.ic_add_friend_check : R.drawable.ic_add_friend_default);
                holder.findViewById(R.id.item_friends_container).setEnabled(true);
            } else {
                choiceImage.setImageResource(R.drawable.ic_add_friend_check_false);
                holder.findViewById(R.id.item_friends_container).setEnabled(false);
            }
        } else {
            // With choice hidden, the container is enabled so a recycled view still takes taps.
            holder.setVisibility(R.id.item_friends_choice, View.GONE);
            holder.findViewById(R.id.item_friends_container).setEnabled(true);
        }
    }
}
