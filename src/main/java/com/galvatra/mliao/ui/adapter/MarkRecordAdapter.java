/*
 * Binds ItemMarkRecordVm items, or any subtype, to the item_mark_record_list layout by passing
 * each one to ItemMarkRecordListBinding. The layout decides what is shown. An installed Robust
 * patch replaces the refresh.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemMarkRecordListBinding;
import com.galvatra.mliao.vm.ItemMarkRecordVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@LayoutId(R.layout.item_mark_record_list)
public class MarkRecordAdapter<T extends ItemMarkRecordVm> extends AppBaseAdapter<T> {


    public MarkRecordAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        if (!PatchProxy.proxy(new Object[]{position,holder,parent}, this,
                changeQuickRedirect, false, 6552,
                new Class[]{int.class, AppBaseAdapter.BaseViewHolder.class, ViewGroup.class}, Void.TYPE).isSupported) {
            T vm = mData.get(position);
            ((ItemMarkRecordListBinding) holder.getBinding()).setVm(vm);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
