/*
 * File message row that adds the upload-cancel button and the file container, which takes both tap
 * and long-press, to the shared content holder.
 */
package com.valdator.mchatmessenger.ui.adapter.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;

public class MsgFileHolder extends MsgContentHolder {
    public MsgFileHolder(View itemView, ViewDataBinding contentBinding, BaseRecyclerAdapter adapter) {
        super(itemView, contentBinding, adapter);
        setChildListener(R.id.ivFileUpCancel);
        setChildListener(R.id.msg_file_container);
        setChildLongListener(R.id.msg_file_container);
    }
}
