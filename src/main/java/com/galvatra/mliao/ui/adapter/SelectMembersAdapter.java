/*
 * Member-picker list adapter. The container view gets the holder's child listener once, when the
 * holder is created. refreshHolder then pushes each ItemChoiceMemberVm into the binding and sets
 * the letter header and avatar by hand.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemChoiceMemberVm;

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
        // 133 is the generated data binding variable id of the member view model
        holder.getBinding().setVariable(133, vm);
        // GONE rather than INVISIBLE, so rows without a header take no space. Visibility is set on
        // every bind because holders are reused.
        holder.findViewById(R.id.item_members_letter).setVisibility(vm.isShowLetter() ? View.VISIBLE : View.GONE);
        ImgBindingAdapter.loadUserHead(holder.findViewById(R.id.item_members_head), vm.getUser());
    }
}
