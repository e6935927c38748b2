/*
 * Holds a service-notification row, reusing MsgContentHolder's binding and registering its child
 * listener on item_msg_service_container.
 */
package com.galvatra.mliao.ui.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.adapter.holder.MsgContentHolder;

public class MsgServiceHolder extends MsgContentHolder {
    public MsgServiceHolder(View parentView, ViewDataBinding binding, BaseRecyclerAdapter adapter) {
        super(parentView, binding, adapter);
        setChildListener(R.id.item_msg_service_container);
    }
}
