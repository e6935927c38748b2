/*
 * A click listener that hands the clicked View to ChatActivity's _lambda$openCheck$12$ChatActivity
 * once the Robust redirect has declined the call.
 */
package com.galvatra.mliao.ui.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OnOpenCheckClickListener implements View.OnClickListener {
    /**
     * The field is static, so a single assignment redirects clicks for every instance of this
     * class at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;

    OnOpenCheckClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View param) {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 5013, new Class[]{View.class},
                void.class).isSupported) {
            this.activity._lambda$openCheck$12$ChatActivity(param);
        }
    }
}
