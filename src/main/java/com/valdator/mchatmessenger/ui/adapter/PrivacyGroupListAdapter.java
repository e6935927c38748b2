/*
 * Shows groups as bound rows, each with a thumbnail of the group head and one shared fallback
 * drawable. notifyData redraws the whole list and does not reorder mData.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemChoiceGroupListBinding;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemGroupVm;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_choice_group_list)
public class PrivacyGroupListAdapter<T extends ItemGroupVm> extends BaseRecyclerAdapter<T> {

    /**
     * Loaded once in the constructor and passed to every row as the fallback for the group head.
     */
    private Drawable mGroupHead;

    public PrivacyGroupListAdapter(Context context, List<T> data) {
        super(context, data);
        mGroupHead = context.getResources().getDrawable(R.drawable.ic_group_head);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemGroupVm vm = mData.get(position);
        ((ItemChoiceGroupListBinding) holder.getBinding()).setVm(vm);
        ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.item_group_head), vm.getGroup().getGroupHead(), mGroupHead);
        holder.getBinding().executePendingBindings();
    }

    public void notifyData() {
        notifyDataSetChanged();
    }
}
