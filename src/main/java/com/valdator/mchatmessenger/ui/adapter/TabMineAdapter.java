/*
 * List adapter for the menu rows of the personal page. Each row takes its icon and title from a
 * TabMineBean, and flags on the bean show or hide a top spacer view and a divider line.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.TabMineBean;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

/**
 * 个人页面的适配器
 */

@LayoutId(R.layout.item_tab_mine)
public class TabMineAdapter extends AppBaseAdapter<TabMineBean> {

	public TabMineAdapter(Context context, List<TabMineBean> datas) {
		super(context, datas);
	}

	@Override
	public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
		holder.setBackgroundResource(R.id.item_tab_mine_icon, mData.get(position).getImageId());
		holder.setText(R.id.item_tab_mine_title, mData.get(position).getTitle());
		// The isShowBottom flag controls the view with the top id. GONE is used rather than
		// INVISIBLE, so the hidden view takes no space.
		if(mData.get(position).isShowBottom()){
			holder.getView(R.id.item_tab_mine_top).setVisibility(View.VISIBLE);
		} else {
			holder.getView(R.id.item_tab_mine_top).setVisibility(View.GONE);
		}
		// A right image of 0 means none was set, so the default more icon is used instead. The
		// else branch also resets recycled rows that last showed a custom image.
		if(mData.get(position).getRightImage() != 0){
			holder.setBackgroundResource(R.id.item_tab_mine_right, mData.get(position).getRightImage());
		} else {
			holder.setBackgroundResource(R.id.item_tab_mine_right, R.mipmap.icon_more);
		}
		if(mData.get(position).isShowLine()){
			holder.getView(R.id.item_tab_mine_line).setVisibility(View.VISIBLE);
		} else {
			holder.getView(R.id.item_tab_mine_line).setVisibility(View.GONE);
		}
	}

}
