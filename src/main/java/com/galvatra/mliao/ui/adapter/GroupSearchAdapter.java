/*
 * Binds group search results through data binding. Each row shows or hides the group name and the
 * member name row from the model's observable flags.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemGroupSearchListBinding;
import com.galvatra.mliao.vm.ItemGroupSearchVm;

import java.util.List;

@LayoutId(R.layout.item_group_search_list)
public class GroupSearchAdapter<T extends ItemGroupSearchVm> extends AppBaseAdapter<T> {
    public GroupSearchAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        ItemGroupSearchVm item = mData.get(position);
        ItemGroupSearchListBinding binding = ((ItemGroupSearchListBinding) holder.getBinding());
        binding.setVm(item);

        TextView tvgroupname = (TextView) holder.findViewById(R.id.groupname);
        LinearLayout linearLayout = (LinearLayout) holder.findViewById(R.id.lin_membername);

        // Read on every bind, so a recycled row always gets this item's visibility and not the
        // previous one's.
        if (item.isShowGroupname.get()) {
            tvgroupname.setVisibility(View.VISIBLE);
        } else {
            tvgroupname.setVisibility(View.GONE);
        }
        if (item.isShowMembername.get()) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }
}
