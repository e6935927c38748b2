/*
 * Lists groups for a privacy choice, binding each group view model, loading its head and enabling
 * or disabling the row according to the model. The container gets its click listener once when the
 * holder is made, while the group item's listener and enabled state are set again on every bind.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemChoicePrivacyGroupListBinding;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemChoiceGroupVm;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_choice_privacy_group_list)
public class ChoosePrivacyGroupAdapter extends ExtendAdapter<ItemChoiceGroupVm> {

    /**
     * Loaded once from R.drawable in the constructor and shared as the placeholder for every row.
     */
    private Drawable mGroupHead;

    public ChoosePrivacyGroupAdapter(Context context, List<ItemChoiceGroupVm> data) {
        super(context, data);
        mGroupHead = context.getResources().getDrawable(R.drawable.ic_group_head);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        // Registered once per holder, since the container view does not change between binds.
        holder.setChildListener(R.id.item_members_container);
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        ItemChoiceGroupVm vm = mData.get(position);
        ItemChoicePrivacyGroupListBinding binding = (ItemChoicePrivacyGroupListBinding) holder.getBinding();
        binding.setVm(vm);
        ImageView imageView = (ImageView) holder.getView(R.id.item_group_head);
        ImgBindingAdapter.loadHeadThumb(imageView, vm.getGroup().getGroupHead(), mGroupHead);

        // Registered on each bind, after the binding has been set.
        holder.setChildListener(R.id.group_item);

        // Enabled is set in both branches so a recycled row never keeps a disabled state from an
        // earlier group.
        if (vm.isCheckEnable()) {
            holder.findViewById(R.id.group_item).setEnabled(true);
        } else {
            holder.findViewById(R.id.group_item).setEnabled(false);
        }
    }
}
