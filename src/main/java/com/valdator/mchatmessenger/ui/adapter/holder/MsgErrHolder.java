/*
 * Binds a row for a message that cannot be shown normally: it listens only on the received-avatar
 * view and pushes the item into the row binding.
 */
package com.valdator.mchatmessenger.ui.adapter.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;

public class MsgErrHolder extends BaseViewHolder<ItemMsgContentData> {
    public MsgErrHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        setChildListener(R.id.item_msg_rec_head);
    }

    @Override
    public void onRefreshHolder(ItemMsgContentData itemMsgData) {
        ViewDataBinding binding = getBinding();
        if (null != binding) {
            binding.setVariable(31, itemMsgData);
            binding.executePendingBindings();
        }
        // The item is marked shown even when no binding is attached.
        itemMsgData.setShow(true);
    }
}
