/*
 * Recycler adapter that shows only the avatar of each selected member. Binding loads the member's
 * user head image into the row's image view, and the row layout comes from the LayoutId annotation
 * on the class.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberExVm;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_selected_user)
public class SelectedUserExAdapter extends BaseRecyclerAdapter<ItemChoiceMemberExVm> {
    public SelectedUserExAdapter(Context context, List<ItemChoiceMemberExVm> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Only the head image is bound here; no text or click listeners are set on the row.
        final ImageView head = (ImageView) holder.findViewById(R.id.item_selected_head);
        ImgBindingAdapter.loadUserHead(head, mData.get(position).getUser());
    }
}
