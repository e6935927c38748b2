/*
 * Lists groups for choosing, binding each group view model to its row and loading the group head
 * with a shared default icon.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemChoiceGroupListBinding;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemGroupVm;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_choice_group_list)
public class ChoiceGroupListAdapter extends AppBaseAdapter<ItemGroupVm> {

    /**
     * Loaded once in the constructor and reused as the placeholder for every row, so no drawable
     * is read from resources on each bind.
     */
    private Drawable mGroupHead;

    public ChoiceGroupListAdapter(Context context, List<ItemGroupVm> data) {
        super(context, data);
        mGroupHead = context.getResources().getDrawable(R.mipmap.ic_group_head);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        ItemGroupVm vm = mData.get(position);
        ItemChoiceGroupListBinding binding = (ItemChoiceGroupListBinding) holder.getBinding();
        binding.setVm(vm);
        ImageView imageView = (ImageView) holder.getView(R.id.item_group_head);
        // The group head URL is read through the view model's group object; when it is missing or
        // fails to load, the shared group icon is shown instead.
        ImgBindingAdapter.loadHeadThumb(imageView, vm.getGroup().getGroupHead(), mGroupHead);
    }
}
