/*
 * A stateless Observer that forwards each emitted value, cast to Boolean, to a static ChatActivity
 * method, shared through INSTANCE because it keeps no per-activity state.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OnCollectObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final Observer INSTANCE = new OnCollectObserver();

    private OnCollectObserver() {
    }

    @Override
    public void onChanged(Object param) {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 5010, new Class[]{Object.class},
                void.class).isSupported) {
            // The value is cast to Boolean but not unboxed, so a null emission reaches the
            // activity as null.
            ChatActivity._lambda$collect$9$ChatActivity((Boolean) param);
        }
    }
}
