/*
 * Base holder for rows with message content. Its constructor registers the avatar, send-state,
 * check, content and background views with the base holder's child listeners, and long-press on
 * the content view. On refresh it pushes the item into the row binding and into the separate
 * content binding, and then marks the item as shown. Subclasses call super first and then adjust
 * their own views.
 */
package com.valdator.mchatmessenger.ui.adapter.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.log.BLog;

public class MsgContentHolder extends BaseViewHolder<ItemMsgContentData> {
    private final ViewDataBinding contentBinding;

    public MsgContentHolder(View itemView, ViewDataBinding contentBinding, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        this.contentBinding = contentBinding;
        setChildListener(R.id.item_msg_rec_head);
        setChildListener(R.id.item_msg_head);
        setChildListener(R.id.item_msg_send_state);
        setChildListener(R.id.item_msg_burn_show);
        setChildListener(R.id.item_msg_check);
        setChildListener(R.id.item_msg_content);
        setChildListener(R.id.item_msg_background);
        setChildLongListener(R.id.item_msg_content);
    }

    @Override
    public void onRefreshHolder(ItemMsgContentData itemMsgData) {
        // Calling toString here means itemMsgData must not be null; a null item throws before any
        // binding is touched.
        BLog.i("MSGCONTENTHOLDER", "data: " + itemMsgData.toString());
        ViewDataBinding binding = getBinding();
        if (null != binding) {
            binding.setVariable(31, itemMsgData);
            // Flushing at once makes a recycled row show the new item in this frame instead of the
            // old one until the next binding pass.
            binding.executePendingBindings();
            if (itemMsgData.isBlink()) {
                View content = binding.getRoot().findViewById(R.id.item_msg_text);
                blink(content);
            }
        }

        // The content binding gets both the whole item and just its content object, so layouts can
        // bind to either.
        if (null != contentBinding) {
            contentBinding.setVariable(31, itemMsgData);
            contentBinding.setVariable(29, itemMsgData.getContent());
            contentBinding.executePendingBindings();
        }
        // The item is marked shown only after both bindings have run.
        itemMsgData.setShow(true);
    }

    private void blink(View root) {
    }
}
