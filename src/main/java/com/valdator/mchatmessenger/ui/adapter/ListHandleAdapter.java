/*
 * Shows each action bean's name in a text row, recolouring the text only when the bean carries a
 * non-zero colour.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.teltano.bxlib.adapter.AppBaseAdapter;

import java.util.List;

public class ListHandleAdapter extends AppBaseAdapter<ListHandleBean> {
    public ListHandleAdapter(Context context, List<ListHandleBean> dataList, int viewId) {
        // The row layout comes from viewId, so that layout must contain msg_handling_text.
        super(context, dataList, viewId);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        ListHandleBean listHandleBean=mData.get(position);
        TextView textView=(TextView) holder.findViewById(R.id.msg_handling_text);
        textView.setText(listHandleBean.getTypeName());
        int color=listHandleBean.getColor();
        // A colour of 0 leaves the text colour as the layout set it.
        if (color!=0)
        textView.setTextColor(color);
    }
}
