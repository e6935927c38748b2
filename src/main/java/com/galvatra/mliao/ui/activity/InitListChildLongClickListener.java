/*
 * Routes long presses on a list child into ChatActivity and returns the activity's boolean as the
 * listener's result. The Robust redirect gets the first chance at each call, and the activity
 * method runs only when the redirect reports that it did not handle it.
 */
package com.galvatra.mliao.ui.activity;

import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class InitListChildLongClickListener implements BaseRecyclerAdapter.ChildLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;

    InitListChildLongClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean childLongClick(View view, View child, int position) {
        // A loaded Robust patch may take over this call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, child, new Integer(position)}, this,
                changeQuickRedirect, false, 5023, new Class[]{View.class, View.class, int.class}, boolean.class);
        // A patched result must be a Boolean, because it is cast and unboxed here.
        return result.isSupported ? ((Boolean) result.result).booleanValue()
                : this.activity._lambda$initListView$5$ChatActivity(view, child, position);
    }
}
