/*
 * Holder for remind message rows. On top of the shared message-content targets, the remind
 * container takes taps and long presses, while item_msg_remind_content takes taps only.
 */
package com.galvatra.mliao.ui.adapter.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.mliao.R;

public class MsgRemindHolder extends MsgContentHolder {

    public MsgRemindHolder(View itemView, ViewDataBinding binding, BaseRecyclerAdapter adapter) {
        super(itemView, binding, adapter);
        setChildListener(R.id.item_msg_remind_container);
        setChildLongListener(R.id.item_msg_remind_container);
        setChildListener(R.id.item_msg_remind_content);
    }
}
