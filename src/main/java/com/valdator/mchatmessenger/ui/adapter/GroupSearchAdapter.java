/*
 * Binds one group-search result row: the row's view model goes into the data binding, then two
 * flags on that model decide whether the group-name text and the member-name container are shown.
 * The flags are read once per bind, so a flag that changes later only shows once the row is
 * refreshed again.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemGroupSearchListBinding;
import com.valdator.mchatmessenger.vm.ItemGroupSearchVm;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_group_search_list)
public class GroupSearchAdapter<T extends ItemGroupSearchVm> extends AppBaseAdapter<T> {
    public GroupSearchAdapter(Context context, List<T> dataList) {
        super(context, dataList);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        // The item is read from mData by position and handed to the generated binding before the
        // flags are checked, so the row's text is set even when its views end up hidden.
        ItemGroupSearchVm data = mData.get(position);

        ((ItemGroupSearchListBinding) holder.getBinding()).setVm(data);

        TextView tvGroupName = (TextView) holder.findViewById(R.id.groupname);
        LinearLayout linerMembername = (LinearLayout) holder.findViewById(R.id.lin_membername);


        // Visibility is set in both branches, so a recycled row never keeps the state left by the
        // item it showed before.
        if (data.isShowGroupname.get()) {
            tvGroupName.setVisibility(View.VISIBLE);
        } else {
            tvGroupName.setVisibility(View.GONE);
        }

        // GONE rather than INVISIBLE, so a hidden member-name block takes no space in the row.
        if (data.isShowMembername.get()) {
            linerMembername.setVisibility(View.VISIBLE);
        } else {
            linerMembername.setVisibility(View.GONE);
        }

    }
}
