/*
 * Fills a list of ListHandleBean rows: each bean's type name goes into one TextView, and its
 * colour is applied when one is set. An installed Robust patch replaces the refresh.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ListHandleAdapter extends AppBaseAdapter<ListHandleBean> {

    public ListHandleAdapter(Context context, List<ListHandleBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        if (!PatchProxy.proxy(new Object[]{position,holder,parent}, this,
                changeQuickRedirect, false, 6547,
                new Class[]{int.class, AppBaseAdapter.BaseViewHolder.class, ViewGroup.class}, Void.TYPE).isSupported) {
            ListHandleBean bean = mData.get(position);
            TextView tv = (TextView) holder.findViewById(R.id.msg_handling_text);
            tv.setText(bean.getTypeName());
            int color = bean.getColor();
            // A colour of 0 counts as unset and leaves the TextView's current text colour
            // unchanged.
            if (color != 0)
                tv.setTextColor(color);
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
