package com.valdator.mchatmessenger.ui.adapter.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;

/**
 * The type Msg text holder.
 */
public class MsgTextHolder extends MsgContentHolder {
    /**
     * Instantiates a new Msg text holder.
     *
     * @param itemView       the item view
     * @param contentBinding the content binding
     * @param adapter        the adapter
     */
    public MsgTextHolder(View itemView, ViewDataBinding contentBinding, BaseRecyclerAdapter adapter) {
        super(itemView, contentBinding, adapter);
        setChildListener(R.id.item_msg_text);
        setChildLongListener(R.id.item_msg_text);
        // Long click is also registered with the string key "message_content", in addition to the
        // view id above.
        setChildLongListener("message_content");
    }
}
