/*
 * Binds each country or area-code entry to its row layout through data binding.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.AreaCodeData;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_country)
public class CountryAdapter extends AppBaseAdapter<AreaCodeData> {


    public CountryAdapter(Context context, List<AreaCodeData> data) {
        super(context, data);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        ViewDataBinding binding = holder.getBinding();
        // binding variable id of the item
        binding.setVariable(31, mData.get(position));
        // Applying the bindings immediately means a reused row shows its new entry at once instead
        // of after the next frame pass.
        binding.executePendingBindings();
    }

}
