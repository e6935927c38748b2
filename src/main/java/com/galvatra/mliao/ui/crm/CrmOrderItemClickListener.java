/*
 * Forwards item taps from the order list adapter to CrmOrderActivity.handleItemClick. That method
 * has package access only, so this listener sits in the same package and holds the activity for as
 * long as the adapter keeps the listener.
 */
package com.galvatra.mliao.ui.crm;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CrmOrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
    private final CrmOrderActivity activity;

    CrmOrderItemClickListener(CrmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (PatchProxy.proxy(new Object[]{adapter,view,position}, this, changeQuickRedirect, false, 6732, new Class[]{BaseQuickAdapter.class,View.class,int.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.handleItemClick(adapter, view, position);
    }

}
