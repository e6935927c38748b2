/*
 * Lists the auto-lock time options as text rows and shows a check mark only on the row whose
 * position equals the stored index.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_auto_lock_time)
public class AutoLockTimeAdapter extends BaseRecyclerAdapter<String> {

    private int mCheckIndex;

    public AutoLockTimeAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_lock_time, mData.get(position));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_lock_time);
        // mCheckIndex starts at 0, so the first row shows as checked until setCheckIndex is
        // called.
        if (position == mCheckIndex) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the index; nothing is redrawn until the caller notifies the adapter of the
     * change.
     */
    public void setCheckIndex(int checkIndex) {
        mCheckIndex = checkIndex;
    }

}
