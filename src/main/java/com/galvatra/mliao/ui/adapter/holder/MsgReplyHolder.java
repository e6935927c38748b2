/*
 * Holder for reply message rows. It adds only a tap target on item_lin_revert to the shared
 * message-content targets, with no extra long press.
 */
package com.galvatra.mliao.ui.adapter.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.mliao.R;

public class MsgReplyHolder extends MsgContentHolder {
    public MsgReplyHolder(View itemView, ViewDataBinding binding, BaseRecyclerAdapter adapter) {
        super(itemView, binding, adapter);
        setChildListener(R.id.item_lin_revert);
    }

}
