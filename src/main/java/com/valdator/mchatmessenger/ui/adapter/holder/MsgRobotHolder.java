/*
 * Robot message row that adds a tap listener on the robot icon to the shared content holder.
 */
package com.valdator.mchatmessenger.ui.adapter.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;

public class MsgRobotHolder extends MsgContentHolder {
    public MsgRobotHolder(View itemView, ViewDataBinding contentBinding, BaseRecyclerAdapter adapter) {
        super(itemView, contentBinding, adapter);
        setChildListener(R.id.iv_robot);
    }
}
