/*
 * A TipDialog confirm callback that runs ChatActivity's _lambda$showCancelDialog$8$ChatActivity
 * with the ItemMsgContentData bound when the listener was created. The Robust redirect is checked
 * first.
 */
package com.galvatra.mliao.ui.activity;

import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.dialog.TipDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowCancelDialogListener implements TipDialog.ListenerDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;
    private final ItemMsgContentData data;

    ShowCancelDialogListener(ChatActivity activity, ItemMsgContentData data) {
        this.activity = activity;
        // The data is stored by reference at construction, so confirmation acts on this object
        // rather than on one looked up later.
        this.data = data;
    }

    @Override
    public void onConfirm() {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5026, new Class[0], void.class).isSupported) {
            this.activity._lambda$showCancelDialog$8$ChatActivity(this.data);
        }
    }
}
