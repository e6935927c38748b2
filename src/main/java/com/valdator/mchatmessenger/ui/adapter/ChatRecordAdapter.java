/*
 * Binds each chat record view model to its row by setting it as the layout binding's vm variable.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemChatRecordListBinding;
import com.valdator.mchatmessenger.vm.ItemChatRecordVm;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

/**
 * 聊天记录列表适配器 T extends ItemChatRecordVm
 */
@LayoutId(R.layout.item_chat_record_list)
public class ChatRecordAdapter<T extends ItemChatRecordVm> extends AppBaseAdapter<T> {

    public ChatRecordAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        ItemChatRecordVm itemChatRecordVm = mData.get(position);
        // The cast relies on the @LayoutId layout producing an ItemChatRecordListBinding.
        ItemChatRecordListBinding binding = (ItemChatRecordListBinding) holder.getBinding();
        // The type parameter lets subclasses of ItemChatRecordVm share this adapter; the binding
        // only sees them as the base type.
        binding.setVm(itemChatRecordVm);
    }
}
