/*
 * List adapter for rows of saved items to send. Each row is data-bound to its view model, and then
 * its circular head view gets a fill colour and a label by hand.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemSendCollectBinding;
import com.valdator.mchatmessenger.util.RandomUtils;
import com.valdator.mchatmessenger.vm.ItemSendCollectVm;
import com.valdator.mchatmessenger.widget.CircleTextImageView;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

/**
 * 发送收藏数据adapter
 */
@LayoutId(R.layout.item_send_collect)
public class SendCollectAdapter extends AppBaseAdapter<ItemSendCollectVm> {

	public SendCollectAdapter(Context context, List<ItemSendCollectVm> datas) {
		super(context, datas);
	}

	@Override
	public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
		ItemSendCollectBinding binding = (ItemSendCollectBinding) holder.getBinding();
		// The binding fills the row's bound fields; the head view is not covered by it, so it is
		// set directly below.
		binding.setVm(mData.get(position));
		CircleTextImageView view = (CircleTextImageView) holder.findViewById(R.id.head);
		// A new random colour is drawn on every refresh, so the same row can change colour when it
		// is redrawn or scrolled back into view.
		view.setFillColor(RandomUtils.getColorRandom());
		view.setText(mData.get(position).getHeadName());
	}
}
