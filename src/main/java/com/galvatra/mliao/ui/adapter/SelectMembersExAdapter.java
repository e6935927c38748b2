/*
 * Member-picker adapter whose ItemChoiceMemberExVm also drives a choice icon. refreshHolder takes
 * isShowChoice, isCheckEnable and isCheck and from them decides whether the icon shows, which
 * image it uses, and whether the row container is enabled.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemChoiceMemberExVm;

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
        // 133 is the generated data binding variable id of the member view model
        holder.getBinding().setVariable(133, vm);
        holder.findViewById(R.id.item_members_letter).setVisibility(vm.isShowLetter() ? View.VISIBLE : View.GONE);

        ImgBindingAdapter.loadUserHead(holder.findViewById(R.id.item_members_head), vm.getUser());
        // Every branch sets both the icon's visibility and the container's enabled state, so a
        // reused holder never keeps the previous row's hidden or disabled state.
        if (vm.isShowChoice()) {
            holder.setVisibility(R.id.item_friends_choice, View.VISIBLE);

            ImageView img = (ImageView) holder.findViewById(R.id.item_friends_choice);
            // A shown icon has three outcomes. Enabled and checked gives the check image, and
            // enabled and unchecked gives the default image. Not enabled gives the check_false
            // image and disables the container.
            if (vm.isCheckEnable()) {
                if (vm.isCheck()) {
                    img.setImageResource(R.drawable.ic_add_friend_check);
                } else {
                    img.setImageResource(R.drawable.ic_add_friend_default);
                }
                holder.findViewById(R.id.item_members_container).setEnabled(true);
            } else {
                holder.findViewById(R.id.item_members_container).setEnabled(false);
                img.setImageResource(R.drawable.ic_add_friend_check_false);
            }
        } else {
            // With no choice icon the row stays clickable, so the container is re-enabled here in
            // case a previous row disabled it.
            holder.setVisibility(R.id.item_friends_choice, View.GONE);
            holder.findViewById(R.id.item_members_container).setEnabled(true);
        }
    }
}
