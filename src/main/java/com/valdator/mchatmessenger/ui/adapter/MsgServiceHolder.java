/*
 * Content holder for the standalone service rows that MsgServiceAdapter creates; after the base
 * setup it registers a child listener on the item_msg_service_container view.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgContentHolder;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;

public class MsgServiceHolder extends MsgContentHolder {
    public MsgServiceHolder(View itemView, ViewDataBinding contentBinding, BaseRecyclerAdapter adapter) {
        super(itemView, contentBinding, adapter);
        setChildListener(R.id.item_msg_service_container);
    }
}
