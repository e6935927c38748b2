/*
 * Binds each CrmOrder to an order-list row. convert sets the order as the binding's item and runs
 * executePendingBindings, so the row shows the new values before it is drawn.
 */
package com.valdator.mchatmessenger.ui.crm.adapter;

import com.valdator.mchatmessenger.base.BaseDataBindingAdapter;
import com.valdator.mchatmessenger.databinding.ItemOrderListBinding;
import com.valdator.mchatmessenger.vo.CrmOrder;

import java.util.List;

public class CrmOrderAdapter extends BaseDataBindingAdapter<CrmOrder, ItemOrderListBinding> {

    public CrmOrderAdapter(int layoutResId, List<CrmOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ItemOrderListBinding binding, CrmOrder item) {
        binding.setItem(item);
        binding.executePendingBindings();
    }
}
