/*
 * Passes each value delivered to this Observer into ChatActivity, together with the
 * SmartRefreshLayout fixed at construction, unless the Robust redirect claims the call.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.Observer;

import com.galvatra.mliao.data.MsgData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class InitListObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;
    private final SmartRefreshLayout layout;

    InitListObserver(ChatActivity activity, SmartRefreshLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onChanged(Object param) {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 5022, new Class[]{Object.class},
                void.class).isSupported) {
            // The value must be a MsgData or null, because any other type throws
            // ClassCastException here before the activity runs.
            this.activity._lambda$initListView$4$ChatActivity(this.layout, (MsgData) param);
        }
    }
}
