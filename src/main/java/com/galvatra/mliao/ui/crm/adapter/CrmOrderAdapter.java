/*
 * Binds each CrmOrder to an order row through data binding: convert hands the order to the row's
 * binding, and executePendingBindings then makes the row show the new values at once instead of on
 * the next frame.
 */
package com.galvatra.mliao.ui.crm.adapter;

import android.support.annotation.Nullable;

import com.galvatra.mliao.base.BaseDataBindingAdapter;
import com.galvatra.mliao.databinding.ItemOrderListBinding;
import com.galvatra.mliao.vo.CrmOrder;

import java.util.List;

public class CrmOrderAdapter extends BaseDataBindingAdapter<CrmOrder, ItemOrderListBinding> {

    public CrmOrderAdapter(int layoutResId, @Nullable List<CrmOrder> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemOrderListBinding binding, CrmOrder order) {
        binding.setItem(order);
        binding.executePendingBindings();
    }
}
