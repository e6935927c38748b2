/*
 * Relays the adapter's up-fetch callback, raised when the list is scrolled near its top, to
 * CrmOrderActivity.handleUpFetch, which calls refresh to ask for the next page.
 */
package com.galvatra.mliao.ui.crm;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CrmOrderUpFetchListener implements BaseQuickAdapter.UpFetchListener {
        public static ChangeQuickRedirect changeQuickRedirect;
    private final CrmOrderActivity activity;

    CrmOrderUpFetchListener(CrmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpFetch() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6733, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.handleUpFetch();
    }

}
