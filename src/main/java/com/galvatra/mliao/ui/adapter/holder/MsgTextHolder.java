/*
 * Holder for text message rows. item_msg_text reports taps and long presses, and a second
 * long-press registration uses the string "message_content" rather than a resource id.
 */
package com.galvatra.mliao.ui.adapter.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.mliao.R;

public class MsgTextHolder extends MsgContentHolder {
    public MsgTextHolder(View itemView, ViewDataBinding binding, BaseRecyclerAdapter adapter) {
        super(itemView, binding, adapter);
        setChildListener(R.id.item_msg_text);
        setChildLongListener(R.id.item_msg_text);
        setChildLongListener("message_content");
    }
}
