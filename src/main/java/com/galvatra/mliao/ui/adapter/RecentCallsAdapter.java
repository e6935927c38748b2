/*
 * Binds recent-call rows. It loads the avatar through refreshHead, then sets the title, content,
 * time and divider.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemRecentCallsVm;

import java.util.List;

/**
 * 最近通话列表适配器
 */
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
        // The last row's divider is hidden with GONE, so unlike the conversation list it takes no
        // space.
        holder.setVisibility(R.id.item_calls_line, position == getItemCount() - 1 ?
                View.GONE : View.VISIBLE);
    }

    /**
     * A separate public method, so the avatar can be reloaded on its own; vm.getDefaultHead() is
     * the default.
     */
    public void refreshHead(BaseViewHolder holder, ItemRecentCallsVm vm) {
        ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_calls_head), vm.getHead(), vm.getDefaultHead());
    }

}
