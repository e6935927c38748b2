/*
 * An Observer that delivers each emitted value to ChatActivity as a MsgData, after first offering
 * the call to the Robust redirect.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.Observer;

import com.galvatra.mliao.data.MsgData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OnToRevertObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;

    OnToRevertObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object param) {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 5017, new Class[]{Object.class},
                void.class).isSupported) {
            // A value of any other type throws ClassCastException here, while null is passed
            // through to the activity.
            this.activity._lambda$toRevertItem$16$ChatActivity((MsgData) param);
        }
    }
}
