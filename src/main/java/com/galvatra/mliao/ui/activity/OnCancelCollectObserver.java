/*
 * A stateless Observer that passes each emitted value, cast to Boolean, to a static ChatActivity
 * method. It holds no activity, so the single shared INSTANCE can serve every registration.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OnCancelCollectObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final Observer INSTANCE = new OnCancelCollectObserver();

    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private OnCancelCollectObserver() {
    }

    @Override
    public void onChanged(Object param) {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 5011, new Class[]{Object.class},
                void.class).isSupported) {
            ChatActivity._lambda$cancelCollect$10$ChatActivity((Boolean) param);
        }
    }
}
