/*
 * Base holder for message rows that carry a content payload. It binds an ItemMsgContentData to the
 * row's own binding and to a separate content binding supplied by the creator, and it registers
 * the click and long-click targets that every content row shares. Subclasses add their own targets
 * in their constructors. Those that override onRefreshHolder call super first, so both bindings
 * are filled before they touch views.
 */
package com.galvatra.mliao.ui.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;

public class MsgContentHolder extends BaseViewHolder<ItemMsgContentData> {
    /**
     * Binding for the inner content layout, separate from the row binding returned by getBinding;
     * when null, only the row binding is filled.
     */
    private final ViewDataBinding contentBinding;

    public MsgContentHolder(View itemView, ViewDataBinding binding, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        this.contentBinding = binding;
        setChildListener(R.id.item_msg_rec_head);
        setChildListener(R.id.item_msg_head);
        setChildListener(R.id.item_msg_send_state);
        setChildListener(R.id.item_msg_burn_show);
        setChildListener(R.id.item_msg_check);
        setChildListener(R.id.item_msg_content);
        setChildListener(R.id.item_msg_background);
        // item_msg_content is the one shared target that takes both a tap and a long press.
        setChildLongListener(R.id.item_msg_content);
    }

    @Override
    public void onRefreshHolder(@NonNull ItemMsgContentData itemData) {
        ViewDataBinding binding = getBinding();
        if (binding != null) {
            // 29 and 27 are the generated binding variable ids for the item data and its content
            binding.setVariable(29, itemData);
            // Evaluates the bindings now, so the recycled row shows this item immediately instead
            // of on the next frame.
            binding.executePendingBindings();
        }
        if (contentBinding != null) {
            contentBinding.setVariable(29, itemData);
            contentBinding.setVariable(27, itemData.getContent());
            contentBinding.executePendingBindings();
        }
        // Flags the item as shown once both bindings have been applied.
        itemData.setShow(true);
    }

}
