/*
 * Extends ListHandleDialog so it also carries the id of the message the actions apply to. A click
 * listener can read the id back through getMsgId, and setMsgId lets one dialog be reused for
 * another message.
 */
package com.valdator.mchatmessenger.dialog;

import android.content.Context;
import android.widget.AdapterView.OnItemClickListener;

import androidx.annotation.NonNull;

import com.valdator.mchatmessenger.bean.ListHandleBean;

import java.util.List;

public class MsgHandleDialog extends ListHandleDialog {
    private long mMsgId;

    public MsgHandleDialog(@NonNull Context context, List<ListHandleBean> data, long msgId, OnItemClickListener listener) {
        super(context, data, listener);
        // Assigned after the superclass constructor, which has already built the list and stored
        // the listener.
        mMsgId = msgId;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public void setMsgId(long id) {
        mMsgId = id;
    }
}
