/*
 * An Observer that passes each emitted value to ChatActivity as a BurnModel, unless a Robust
 * redirect handles the call.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.Observer;

import com.galvatra.mliao.model.BurnModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OnInitObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The reference is held for the observer's lifetime, so the activity stays reachable while
     * this observer is registered.
     */
    private final ChatActivity activity;

    OnInitObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object param) {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 5009, new Class[]{Object.class},
                void.class).isSupported) {
            this.activity._lambda$init$0$ChatActivity((BurnModel) param);
        }
    }
}
