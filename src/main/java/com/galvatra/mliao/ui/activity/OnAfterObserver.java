/*
 * An Observer that hands each emitted value to ChatActivity as an Integer, after the Robust
 * redirect declines the call.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OnAfterObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;

    OnAfterObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object param) {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 5012, new Class[]{Object.class},
                void.class).isSupported) {
            // A null value passes the cast unchanged, while a non-Integer value throws
            // ClassCastException before the activity is reached.
            this.activity._lambda$after$11$ChatActivity((Integer) param);
        }
    }
}
