/*
 * Runs ChatActivity's _lambda$moreMsgDelete$14$ChatActivity when a TipDialog is confirmed, passing
 * it the ArrayList captured at construction, unless the Robust redirect handles the confirmation.
 */
package com.galvatra.mliao.ui.activity;

import com.galvatra.mliao.dialog.TipDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class MoreMsgDeleteListener implements TipDialog.ListenerDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;
    private final ArrayList list;

    MoreMsgDeleteListener(ChatActivity activity, ArrayList list) {
        this.activity = activity;
        // Only the reference is stored, so the activity sees any changes made to the list before
        // confirmation.
        this.list = list;
    }

    @Override
    public void onConfirm() {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015, new Class[0], void.class).isSupported) {
            this.activity._lambda$moreMsgDelete$14$ChatActivity(this.list);
        }
    }
}
