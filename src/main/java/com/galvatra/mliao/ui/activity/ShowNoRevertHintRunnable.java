/*
 * A Runnable that calls ChatActivity's _lambda$showNoRevertHint$17$ChatActivity with the
 * PopupWindow and View captured at construction, so whoever runs it later acts on that same pair.
 * The Robust redirect gets the first chance on each run.
 */
package com.galvatra.mliao.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowNoRevertHintRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;
    private final PopupWindow window;
    private final View view;

    ShowNoRevertHintRunnable(ChatActivity activity, PopupWindow window, View view) {
        this.activity = activity;
        this.window = window;
        this.view = view;
    }

    @Override
    public void run() {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018, new Class[0], void.class).isSupported) {
            this.activity._lambda$showNoRevertHint$17$ChatActivity(this.window, this.view);
        }
    }
}
