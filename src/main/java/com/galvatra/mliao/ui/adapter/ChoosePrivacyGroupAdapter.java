/*
 * RecyclerView adapter for choosing groups. Each row binds its group view model, loads the group
 * head with a shared fallback drawable, and enables the group item only when the view model allows
 * checking. The container's child listener is registered once, when the holder is created, while
 * the group item's listener is registered again on every bind.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemChoicePrivacyGroupListBinding;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemChoiceGroupVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@LayoutId(R.layout.item_choice_privacy_group_list)
public class ChoosePrivacyGroupAdapter extends ExtendAdapter<ItemChoiceGroupVm> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fallback group head, loaded once in the constructor and reused for all rows.
     */
    private Drawable mGroupHead;

    public ChoosePrivacyGroupAdapter(Context context, List<ItemChoiceGroupVm> list) {
        super(context, list);
        mGroupHead = context.getResources().getDrawable(R.drawable.ic_group_head);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 6490, new Class[]{BaseViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        super.afterCreateHolder(holder);
        // Runs once per created holder, unlike the group_item registration in refreshHolder, which
        // repeats on every bind.
        holder.setChildListener(R.id.item_members_container);
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 6491, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ItemChoiceGroupVm item = mData.get(position);
        ((ItemChoicePrivacyGroupListBinding) holder.getBinding()).setVm(item);
        ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.item_group_head), item.getGroup().getGroupHead(), mGroupHead);
        holder.setChildListener(R.id.group_item);
        // The enabled state is written in both branches, so a recycled row never keeps a previous
        // group's disabled state.
        if (item.isCheckEnable()) {
            holder.findViewById(R.id.group_item).setEnabled(true);
        } else {
            holder.findViewById(R.id.group_item).setEnabled(false);
        }
    }
}
