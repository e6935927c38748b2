/*
 * Binds each favourites row by handing its view model to the generated binding.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemMarkRecordListBinding;
import com.valdator.mchatmessenger.vm.ItemMarkRecordVm;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

/**
 * 我的收藏 列表
 */
@LayoutId(R.layout.item_mark_record_list)
public class MarkRecordAdapter<T extends ItemMarkRecordVm> extends AppBaseAdapter<T> {
    public MarkRecordAdapter(Context context, List<T> dataList) {
        super(context, dataList);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        // The binding cast holds only because the layout named in @LayoutId generates
        // ItemMarkRecordListBinding.
        ItemMarkRecordVm data = mData.get(position);

        ((ItemMarkRecordListBinding) holder.getBinding()).setVm(data);
    }
}
