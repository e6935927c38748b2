/*
 * Forwards a click to ChatActivity's _lambda$openCheck$13$ChatActivity with the clicked view,
 * unless the Robust redirect takes the call.
 */
package com.galvatra.mliao.ui.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OnOpenCheck13ClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The reference is fixed at construction, and the listener keeps the activity reachable for as
     * long as a view holds the listener.
     */
    private final ChatActivity activity;

    OnOpenCheck13ClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View param) {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 5014, new Class[]{View.class},
                void.class).isSupported) {
            this.activity._lambda$openCheck$13$ChatActivity(param);
        }
    }
}
