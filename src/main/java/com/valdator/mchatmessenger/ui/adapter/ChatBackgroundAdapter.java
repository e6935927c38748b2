/*
 * Shows chat background choices as square image tiles, each with a checkbox that mirrors the
 * item's check state.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemChatBackgroundVm;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_chat_background)
public class ChatBackgroundAdapter extends ExtendAdapter<ItemChatBackgroundVm> {

    /**
     * View宽高（正方形）
     */
    private int mViewSize = 340;

    public ChatBackgroundAdapter(Context context, List<ItemChatBackgroundVm> data) {
        super(context, data);
    }

    /**
     * Width and height are forced to mViewSize in pixels when each holder is created, so
     * setViewSize only affects holders created after it is called.
     */
    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        View itemView = holder.itemView;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = mViewSize;
        params.height = mViewSize;
        itemView.setLayoutParams(params);
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        // Background and check state are read from observable fields, so each rebind reflects
        // their current values.
        ItemChatBackgroundVm vm = mData.get(position);
        ImageView imageView = (ImageView) holder.findViewById(R.id.item_chat_bg);
        ImgBindingAdapter.loadMomentBg(imageView, vm.background.get());
        CheckBox checkBox = (CheckBox) holder.findViewById(R.id.item_chat_background_check);
        checkBox.setChecked(vm.isCheck.get());
    }

    /**
     * Call this before the list creates its views; holders already built keep the old size.
     */
    public void setViewSize(int size) {
        mViewSize = size;
    }

}
