/*
 * Adds a selection marker to the friends list rows. FriendsAdapter fills the row first, then this
 * adapter sets up the choice image and the container's enabled state from the member view model. A
 * row ends in one of three states: the marker hidden and the row enabled, a checkable marker
 * showing the checked or default image, or a locked marker with the row disabled.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemChoiceMemberVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@LayoutId(R.layout.item_friends_list)
public class ChoiceMemberAdapter<T extends ItemChoiceMemberVm> extends FriendsAdapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChoiceMemberAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public void refreshView(int position, AppBaseAdapter<T>.BaseViewHolder holder, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), holder, parent}, this, changeQuickRedirect, false, 6488, new Class[]{Integer.TYPE, AppBaseAdapter.BaseViewHolder.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parent fills the shared friend row first, so the choice state below is applied on
        // top of it.
        super.refreshView(position, holder, parent);
        ItemChoiceMemberVm vm = mData.get(position);
        if (vm.isShowChoice()) {
            holder.setVisibility(R.id.item_friends_choice, View.VISIBLE);
            ImageView checkBox = (ImageView) holder.findViewById(R.id.item_friends_choice);
            // When isCheckEnable is false the member cannot be toggled. The row then shows the
            // fixed check_false image and its container is disabled, whatever isCheck says.
            if (vm.isCheckEnable()) {
                checkBox.setImageResource(vm.isCheck() ? R.drawable.ic_add_friend_check : R.drawable.ic_add_friend_default);
                holder.findViewById(R.id.item_friends_container).setEnabled(true);
            } else {
                checkBox.setImageResource(R.drawable.ic_add_friend_check_false);
                holder.findViewById(R.id.item_friends_container).setEnabled(false);
            }
        } else {
            holder.setVisibility(R.id.item_friends_choice, View.GONE);
            // The container is enabled explicitly here because a recycled row may have been
            // disabled by an earlier member that was not checkable.
            holder.findViewById(R.id.item_friends_container).setEnabled(true);
        }
    }
}
