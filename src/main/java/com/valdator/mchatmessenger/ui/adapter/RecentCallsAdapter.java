/*
 * Shows recent calls, with a head thumbnail, title, content and time on each row. The divider
 * under the last row is hidden. refreshHead is public, so callers can reload one row's head image
 * without rebinding its text.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemRecentCallsVm;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_recent_calls)
public class RecentCallsAdapter extends BaseRecyclerAdapter<ItemRecentCallsVm> {

    public RecentCallsAdapter(Context context, List<ItemRecentCallsVm> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemRecentCallsVm vm = mData.get(position);
        refreshHead(holder, vm);
        holder.setText(R.id.item_calls_title, vm.getTitle());
        holder.setText(R.id.item_calls_content, vm.getContent());
        holder.setText(R.id.item_calls_time, vm.getTime());
        // With 5 items, position 4 hides its divider and positions 0 to 3 show theirs.
        holder.setVisibility(R.id.item_calls_line, position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    public void refreshHead(BaseViewHolder holder, ItemRecentCallsVm vm) {
        // Passes the view model's default head drawable together with the head path.
        ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_calls_head), vm.getHead(), vm.getDefaultHead());
    }
}
