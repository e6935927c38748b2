/*
 * List adapter for a friend list that keeps its items in their natural sort order. The list is
 * sorted once at construction and again before each data-set change notice, so rows always draw in
 * sorted order. Each row is data-bound to its friend view model, gets click and long-click
 * handling on its container, and loads a head thumbnail.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemSpecialFriendsListBinding;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemFriendVm;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.Collections;
import java.util.List;

/**
 * Function:好友列表的适配器
 */
@LayoutId(R.layout.item_special_friends_list)
public class SpecialFriendsAdapter<T extends ItemFriendVm> extends AppBaseAdapter<T> {

	public SpecialFriendsAdapter(Context context, List<T> datas) {
		super(context, datas);
		// Sorting here means rows are in order from the first draw, before any
		// notifyDataSetChanged call.
		Collections.sort(mData);
	}



	@Override
	public void notifyDataSetChanged() {
		// Sorting before the superclass call means items added or changed since the last refresh
		// are already in order when the list redraws.
		Collections.sort(mData);
		super.notifyDataSetChanged();
	}

	@Override
	public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
		ItemFriendVm userVm = mData.get(position);
		(((ItemSpecialFriendsListBinding) holder.getBinding())).setVm(userVm);
		holder.setChildLongListener(R.id.item_friends_container);
		holder.setChildListener(R.id.item_friends_container);
		ImageView view = (ImageView) holder.findViewById(R.id.item_friends_head);
		//加载头像缩略图
		ImgBindingAdapter.loadHeadThumb(view, userVm.head, userVm.getDefaultHead());
	}
}
