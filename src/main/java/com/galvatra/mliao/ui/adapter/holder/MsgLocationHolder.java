/*
 * Holder for location message rows. On top of the shared message-content targets,
 * item_msg_location_container reports both taps and long presses through the adapter.
 */
package com.galvatra.mliao.ui.adapter.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.mliao.R;

public class MsgLocationHolder extends MsgContentHolder {

    public MsgLocationHolder(View itemView, ViewDataBinding binding, BaseRecyclerAdapter adapter) {
        super(itemView, binding, adapter);
        setChildListener(R.id.item_msg_location_container);
        setChildLongListener(R.id.item_msg_location_container);

    }
}
