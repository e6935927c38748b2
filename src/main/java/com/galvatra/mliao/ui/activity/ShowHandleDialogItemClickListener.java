/*
 * An item click handler that sends a List and an ItemMsgContentData, both bound at construction,
 * to ChatActivity ahead of the usual parent, view, position and id. The Robust redirect is offered
 * each click first, and the activity runs only when the redirect declines.
 */
package com.galvatra.mliao.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.galvatra.mliao.data.ItemMsgContentData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ShowHandleDialogItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;
    private final List list;
    private final ItemMsgContentData data;

    ShowHandleDialogItemClickListener(ChatActivity activity, List list, ItemMsgContentData data) {
        this.activity = activity;
        this.list = list;
        this.data = data;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // A loaded Robust patch may take over this call.
        if (!PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                changeQuickRedirect, false, 5025,
                new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
            this.activity._lambda$showHandleDialog$7$ChatActivity(this.list, this.data, parent, view, position, id);
        }
    }
}
