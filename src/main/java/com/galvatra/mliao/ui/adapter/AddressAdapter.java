/*
 * Binds each address entry's name and street into a list row and shows the check mark only on the
 * row whose position equals the stored check index.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AddressBean;

import java.util.List;

/**
 * 地址信息适配器
 */
@LayoutId(R.layout.item_address)
public class AddressAdapter extends BaseRecyclerAdapter<AddressBean> {
    /**
     * Starts at 0, so the first row is checked until setCheckIndex runs; an index outside the list
     * checks no row, and the setter does not refresh rows by itself.
     */
    private int mCheckIndex;

    public AddressAdapter(Context context, List<AddressBean> list) {
        super(context, list);
    }

    public void setCheckIndex(int index) {
        mCheckIndex = index;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setText(R.id.item_address_name, mData.get(position).getName());
        holder.setText(R.id.item_address_street, mData.get(position).getStreet());
        holder.setVisibility(R.id.item_address_check, position == mCheckIndex ? View.VISIBLE : View.GONE);
    }
}
