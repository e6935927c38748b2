/*
 * Shows each reserve bean's description in a text row; the layout is supplied by the caller as
 * viewId and must contain msg_handling_text.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.reserve.ReserveBean;
import com.teltano.bxlib.adapter.AppBaseAdapter;

import java.util.List;

public class ListReplyAdapter extends AppBaseAdapter<ReserveBean> {
    public ListReplyAdapter(Context context, List<ReserveBean> dataList, int viewId) {
        super(context, dataList, viewId);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        // reserveDesc is read straight from the public field of the bean.
        ReserveBean reserveBean=mData.get(position);
        ((TextView) holder.findViewById(R.id.msg_handling_text)).setText(reserveBean.reserveDesc);
    }
}
