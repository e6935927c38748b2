/*
 * Remind message row that registers its container for tap and long-press, and its content view for
 * tap only, on top of the shared content holder.
 */
package com.valdator.mchatmessenger.ui.adapter.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;

public class MsgRemindHolder extends MsgContentHolder {
    public MsgRemindHolder(View itemView, ViewDataBinding contentBinding, BaseRecyclerAdapter adapter) {
        super(itemView, contentBinding, adapter);
        setChildListener(R.id.item_msg_remind_container);
        setChildLongListener(R.id.item_msg_remind_container);
        setChildListener(R.id.item_msg_remind_content);
    }
}
