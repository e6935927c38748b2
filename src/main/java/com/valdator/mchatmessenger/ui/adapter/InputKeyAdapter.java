/*
 * Lists input keywords as text rows and registers the key text view for child clicks when each
 * holder is created. Null or empty entries are skipped during binding.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.valdator.mchatmessenger.R;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_input_key)
public class InputKeyAdapter extends BaseRecyclerAdapter<String> {

    public InputKeyAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        // The child listener is registered once per holder in afterCreateHolder rather than on
        // every bind.
        holder.setChildListener(R.id.item_input_key);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // TextUtils.isEmpty is true for null as well as "", so both return before any text is set.
        if (TextUtils.isEmpty(mData.get(position))) {
            return;
        }
        holder.setText(R.id.item_input_key, mData.get(position));
    }
}
