/*
 * Forwards a refresh callback from the SmartRefreshLayout API to ChatActivity with the same
 * RefreshLayout, after first offering the call to the Robust redirect.
 */
package com.galvatra.mliao.ui.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class InitListRefreshListener implements OnRefreshListener {
    /**
     * The field is static and shared by all instances, so setting it once redirects every refresh
     * listener of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;

    InitListRefreshListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout param) {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 5021,
                new Class[]{RefreshLayout.class}, void.class).isSupported) {
            this.activity._lambda$initListView$3$ChatActivity(param);
        }
    }
}
