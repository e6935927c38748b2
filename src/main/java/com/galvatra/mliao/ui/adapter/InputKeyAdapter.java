/*
 * Lists strings as tappable key cells, with a child click listener on each key view.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;

import java.util.List;

@LayoutId(R.layout.item_input_key)
public class InputKeyAdapter extends BaseRecyclerAdapter<String> {
    public InputKeyAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        // Registered once per created holder, not on every bind.
        holder.setChildListener(R.id.item_input_key);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Null or empty strings skip setText, so a recycled cell keeps its earlier text.
        if (!TextUtils.isEmpty(mData.get(position)))
            holder.setText(R.id.item_input_key, mData.get(position));
    }
}
