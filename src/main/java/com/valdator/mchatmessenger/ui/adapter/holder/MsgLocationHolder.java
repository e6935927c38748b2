/*
 * Location message row whose location container takes both tap and long-press, in addition to the
 * views the shared content holder registers.
 */
package com.valdator.mchatmessenger.ui.adapter.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;

public class MsgLocationHolder extends MsgContentHolder {
    public MsgLocationHolder(View itemView, ViewDataBinding contentBinding, BaseRecyclerAdapter adapter) {
        super(itemView, contentBinding, adapter);
        setChildListener(R.id.item_msg_location_container);
        setChildLongListener(R.id.item_msg_location_container);
    }
}
