/*
 * Shows members with a choice marker in one of three states. The marker is hidden, selectable with
 * a checked or unchecked icon, or locked with a disabled row and a fixed icon. The view model's
 * showChoice, checkEnable and check flags pick the state. Taps on the row container are registered
 * as child clicks.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberExVm;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_select_membersex)
public class SelectMembersExAdapter extends ExtendAdapter<ItemChoiceMemberExVm> {

    public SelectMembersExAdapter(Context context, List<ItemChoiceMemberExVm> data) {
        super(context, data);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        holder.setChildListener(R.id.item_members_container);
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        ItemChoiceMemberExVm vm = mData.get(position);
        holder.getBinding().setVariable(149, vm);
        holder.findViewById(R.id.item_members_letter).setVisibility(vm.isShowLetter() ? View.VISIBLE : View.GONE);
        ImgBindingAdapter.loadUserHead(holder.findViewById(R.id.item_members_head), vm.getUser());
        // Every branch sets both the container's enabled flag and the marker's visibility. A
        // recycled holder may come from a locked row, and without this reset it would stay
        // disabled.
        if (vm.isShowChoice()) {
            holder.setVisibility(R.id.item_friends_choice, View.VISIBLE);
            ImageView view = holder.findViewById(R.id.item_friends_choice);
            if (vm.isCheckEnable()) {
                if (vm.isCheck()) {
                    view.setImageResource(R.drawable.ic_add_friend_check);
                } else {
                    view.setImageResource(R.drawable.ic_add_friend_default);
                }
                holder.findViewById(R.id.item_members_container).setEnabled(true);
            } else {
                holder.findViewById(R.id.item_members_container).setEnabled(false);
                view.setImageResource(R.drawable.ic_add_friend_check_false);
            }
        } else {
            holder.setVisibility(R.id.item_friends_choice, View.GONE);
            holder.findViewById(R.id.item_members_container).setEnabled(true);
        }
    }
}
