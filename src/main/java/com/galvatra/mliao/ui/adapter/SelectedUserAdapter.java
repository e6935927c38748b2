/*
 * Recycler adapter that shows the chosen members as avatars, one per ItemChoiceMemberVm.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemChoiceMemberVm;

import java.util.List;

@LayoutId(R.layout.item_selected_user)
public class SelectedUserAdapter extends BaseRecyclerAdapter<ItemChoiceMemberVm> {
    public SelectedUserAdapter(Context context, List<ItemChoiceMemberVm> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // No binding variable is set here. The row only gets the avatar loaded from the member's
        // user.
        ImgBindingAdapter.loadUserHead(holder.findViewById(R.id.item_selected_head), mData.get(position).getUser());
    }
}
