/*
 * Holder for robot message rows. It adds a tap target on the iv_robot view to the shared
 * message-content targets.
 */
package com.galvatra.mliao.ui.adapter.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.mliao.R;

public class MsgRobotHolder extends MsgContentHolder {

    public MsgRobotHolder(View itemView, ViewDataBinding binding, BaseRecyclerAdapter adapter) {
        super(itemView, binding, adapter);
        setChildListener(R.id.iv_robot);
    }
}
