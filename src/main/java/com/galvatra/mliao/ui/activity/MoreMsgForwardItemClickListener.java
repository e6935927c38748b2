/*
 * Turns a tap on an AdapterView item into ChatActivity's _lambda$moreMsgForward$15$ChatActivity,
 * passing the ArrayList captured at construction ahead of the usual parent, view, position and id.
 * The Robust redirect is offered the call first, and if it accepts, the activity is not called.
 */
package com.galvatra.mliao.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class MoreMsgForwardItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;
    private final ArrayList list;

    MoreMsgForwardItemClickListener(ChatActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                changeQuickRedirect, false, 5016,
                new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
            this.activity._lambda$moreMsgForward$15$ChatActivity(this.list, parent, view, position, id);
        }
    }
}
