/*
 * Binds a message row without a content layout. Only the row binding receives the item under
 * variable 29, and only the received-avatar view is wired for taps, so none of MsgContentHolder's
 * content targets apply.
 */
package com.galvatra.mliao.ui.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;

public class MsgErrHolder extends BaseViewHolder<ItemMsgContentData> {
    public MsgErrHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        setChildListener(R.id.item_msg_rec_head);
    }

    @Override
    public void onRefreshHolder(@NonNull ItemMsgContentData itemData) {
        ViewDataBinding binding = getBinding();
        if (binding != null) {
            // No content binding exists here, so variable 27 is never set for these rows.
            binding.setVariable(29, itemData);
            binding.executePendingBindings();
        }
        itemData.setShow(true);
    }
}
