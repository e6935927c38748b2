/*
 * Calls into ChatActivity on each global layout pass of the view tree this listener is registered
 * with, unless the Robust redirect takes the call.
 */
package com.galvatra.mliao.ui.activity;

import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InitViewGlobalLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;

    InitViewGlobalLayoutListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020, new Class[0], void.class).isSupported) {
            this.activity._lambda$initView$2$ChatActivity();
        }
    }
}
