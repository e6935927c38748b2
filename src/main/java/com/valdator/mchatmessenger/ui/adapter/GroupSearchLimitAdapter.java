/*
 * Reuses the group search adapter's rows while reporting at most three items, so a list backed by
 * this adapter shows only the leading results of the same data list.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;

import com.teltano.bxlib.annotation.LayoutId;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemGroupSearchVm;

import java.util.List;

@LayoutId(R.layout.item_group_search_list)
public class GroupSearchLimitAdapter<T extends ItemGroupSearchVm> extends GroupSearchAdapter<T> {
    public GroupSearchLimitAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public int getCount() {
        // The cap is applied on top of the superclass count, so the data list itself is never
        // trimmed.
        int size = super.getCount();
        // Caps the list at three rows: 5 results show 3, and 2 results show 2.
        return size < 3 ? size : 3;
    }
}
