/*
 * Holder for file message rows. On top of the shared message-content targets, it adds taps on the
 * msg_file_cancel_up and msg_file_down views and both taps and long presses on the file container.
 */
package com.galvatra.mliao.ui.adapter.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.mliao.R;

public class MsgFileHolder extends MsgContentHolder {

    public MsgFileHolder(View itemView, ViewDataBinding binding, BaseRecyclerAdapter adapter) {
        super(itemView, binding, adapter);
        setChildListener(R.id.msg_file_cancel_up);
        setChildListener(R.id.msg_file_down);
        setChildListener(R.id.msg_file_container);
        setChildLongListener(R.id.msg_file_container);

    }
}
