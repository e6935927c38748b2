/*
 * Lists auto-lock time labels and shows the check image only on the row at the stored index,
 * hiding it on all other rows.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;

import java.util.List;

/**
 * 自动锁定设置
 */
@LayoutId(R.layout.item_auto_lock_time)
public class AutoLockTimeAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Starts at 0, so the first label is checked until setCheckIndex runs; the setter does not
     * refresh rows, so callers must trigger a rebind.
     */
    private int mCheckIndex;

    public AutoLockTimeAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_lock_time, mData.get(position));
        ImageView iv_lock_time = (ImageView) holder.getView(R.id.iv_lock_time);
        // Both branches set visibility because rows are recycled; without the GONE branch, a
        // reused row could keep a stale check mark.
        if (position == mCheckIndex) {
            iv_lock_time.setVisibility(View.VISIBLE);
        } else {
            iv_lock_time.setVisibility(View.GONE);
        }
    }

    public void setCheckIndex(int index) {
        this.mCheckIndex = index;
    }
}
