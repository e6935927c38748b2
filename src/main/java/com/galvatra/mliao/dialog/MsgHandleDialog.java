/*
 * Reuses the list dialog and also keeps a message id, which can be replaced through setMsgId and
 * read back with getMsgId.
 */
package com.galvatra.mliao.dialog;

import android.content.Context;
import android.widget.AdapterView;

import com.galvatra.mliao.bean.ListHandleBean;

import java.util.List;

public class MsgHandleDialog extends ListHandleDialog {
    private long mMsgId;

    public MsgHandleDialog(Context context, List<ListHandleBean> list, long msgId, AdapterView.OnItemClickListener listener) {
        super(context, list, listener);
        mMsgId = msgId;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public void setMsgId(long msgId) {
        mMsgId = msgId;
    }

}
