/*
 * Holder for image message rows. On top of the shared message-content targets, it makes the
 * item_msg_img view report both taps and long presses through the adapter.
 */
package com.galvatra.mliao.ui.adapter.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.mliao.R;

public class MsgImageHolder extends MsgContentHolder {
    public MsgImageHolder(View itemView, ViewDataBinding binding, BaseRecyclerAdapter adapter) {
        super(itemView, binding, adapter);
        setChildListener(R.id.item_msg_img);
        setChildLongListener(R.id.item_msg_img);
    }
}
