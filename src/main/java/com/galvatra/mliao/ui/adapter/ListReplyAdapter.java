/*
 * Shows a list of ReserveBean entries by writing each entry's reserveDesc into the
 * msg_handling_text view, which is the same view id the ListHandleAdapter rows use. An installed
 * Robust patch replaces the refresh.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.reserve.ReserveBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ListReplyAdapter extends  AppBaseAdapter<ReserveBean> {
    public ListReplyAdapter(Context context, List<ReserveBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        if (!PatchProxy.proxy(new Object[]{position,holder,parent}, this,
                changeQuickRedirect, false, 6548,
                new Class[]{int.class, AppBaseAdapter.BaseViewHolder.class, ViewGroup.class}, Void.TYPE).isSupported) {
            // The position indexes mData directly, so it must lie inside the list the base adapter
            // reports.
            ReserveBean bean = mData.get(position);
            TextView tv = (TextView) holder.findViewById(R.id.msg_handling_text);
            tv.setText(bean.reserveDesc);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
