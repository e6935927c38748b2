/*
 * List adapter for the menu rows of the mine tab, each driven by a TabMineBean. A row shows an
 * icon and title, an optional top view, a right-hand image with a fallback, and an optional
 * divider line.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.TabMineBean;

import java.util.List;

@LayoutId(R.layout.item_tab_mine)
public class TabMineAdapter extends AppBaseAdapter<TabMineBean> {
    public TabMineAdapter(Context context, List<TabMineBean> data) {
        super(context, data);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        holder.setBackgroundResource(R.id.item_tab_mine_icon, mData.get(position).getImageId());
        holder.setText(R.id.item_tab_mine_title, mData.get(position).getTitle());

        // isShowBottom controls the view named item_tab_mine_top. Both branches set visibility, so
        // a reused row never keeps the previous state.
        if (mData.get(position).isShowBottom()) {
            holder.getView(R.id.item_tab_mine_top).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.item_tab_mine_top).setVisibility(View.GONE);
        }
        // Zero means no right image was given. For example, a bean whose getRightImage() returns 0
        // gets R.mipmap.icon_more instead.
        if (mData.get(position).getRightImage() != 0) {
            holder.setBackgroundResource(R.id.item_tab_mine_right, mData.get(position).getRightImage());
        } else {
            holder.setBackgroundResource(R.id.item_tab_mine_right, R.mipmap.icon_more);
        }
        // The divider is likewise set in both branches, so recycled rows start clean.
        if (mData.get(position).isShowLine()) {
            holder.getView(R.id.item_tab_mine_line).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.item_tab_mine_line).setVisibility(View.GONE);
        }
    }
}
