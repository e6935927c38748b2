/*
 * Fills each row of an area-code list. The base adapter inflates the item_country layout named in
 * the annotation, and refreshView hands that row's AreaCodeData to the row's binding.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.AreaCodeData;

import java.util.List;

@LayoutId(R.layout.item_country)
public class CountryAdapter extends AppBaseAdapter<AreaCodeData>{
    public CountryAdapter(Context context, List<AreaCodeData> mData) {
        super(context, mData);
    }

    @Override
    public void refreshView(int pos, BaseViewHolder holder, ViewGroup parent) {
        ViewDataBinding binding = holder.getBinding();
        // Variable id 29 has to be one that item_country declares, or the value is not applied.
        // executePendingBindings applies it at once, so a reused row does not show its old entry
        // for a frame.
        binding.setVariable(29, mData.get(pos));
        binding.executePendingBindings();
    }
}
