/*
 * Holder for merged-forward message rows. On top of the shared message-content targets,
 * item_msg_forward_container reports both taps and long presses through the adapter.
 */
package com.galvatra.mliao.ui.adapter.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.mliao.R;

public class MsgMergeHolder extends MsgContentHolder {
    public MsgMergeHolder(View itemView, ViewDataBinding binding, BaseRecyclerAdapter adapter) {
        super(itemView, binding, adapter);
        setChildListener(R.id.item_msg_forward_container);
        setChildLongListener(R.id.item_msg_forward_container);
    }
}
