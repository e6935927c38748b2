/*
 * Shows members to choose from, bound to variable id 149, with a letter header only on rows whose
 * view model asks for one. Binding goes through ExtendAdapter's refreshHolder. Taps on the row
 * container are registered as child clicks.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_select_members)
public class SelectMembersAdapter extends ExtendAdapter<ItemChoiceMemberVm> {

    public SelectMembersAdapter(Context context, List<ItemChoiceMemberVm> data) {
        super(context, data);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        holder.setChildListener(R.id.item_members_container);
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        ItemChoiceMemberVm vm = mData.get(position);
        holder.getBinding().setVariable(149, vm);
        // Set on every bind because holders are reused. Without this, a header left visible would
        // appear on the wrong row.
        holder.findViewById(R.id.item_members_letter).setVisibility(vm.isShowLetter() ? View.VISIBLE : View.GONE);
        ImgBindingAdapter.loadUserHead(holder.findViewById(R.id.item_members_head), vm.getUser());

    }
}
