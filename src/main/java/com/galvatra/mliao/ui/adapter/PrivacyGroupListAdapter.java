/*
 * Lists ItemGroupVm rows through ItemChoiceGroupListBinding. Each row loads its group head
 * thumbnail, using one shared default drawable.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemChoiceGroupListBinding;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemGroupVm;

import java.util.List;

@LayoutId(R.layout.item_choice_group_list)
public class PrivacyGroupListAdapter<T extends ItemGroupVm> extends BaseRecyclerAdapter<T> {
    /**
     * Loaded once in the constructor and reused as the default avatar for every row.
     */
    private Drawable mGroupHead;

    public PrivacyGroupListAdapter(Context context, List<T> data) {
        super(context, data);
        mGroupHead = context.getResources().getDrawable(R.drawable.ic_group_head);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemGroupVm item = mData.get(position);
        ((ItemChoiceGroupListBinding) holder.getBinding()).setVm(item);
        // The image source is item.getGroup().getGroupHead(), and mGroupHead is passed as the
        // default.
        ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.item_group_head), item.getGroup().getGroupHead(), mGroupHead);
        holder.getBinding().executePendingBindings();
    }

    /**
     * Only refreshes the rows, without reordering them as PrivacyFriendAdapter does.
     */
    public void notifyData() {
        notifyDataSetChanged();
    }
}
