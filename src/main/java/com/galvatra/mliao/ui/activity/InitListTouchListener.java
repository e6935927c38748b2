/*
 * Hands touch events to ChatActivity and returns its boolean, which tells the view whether the
 * event was consumed. When the Robust redirect claims the call, the redirect supplies that boolean
 * instead.
 */
package com.galvatra.mliao.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class InitListTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;

    InitListTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A loaded Robust patch may take over this call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 5024,
                new Class[]{View.class, MotionEvent.class}, boolean.class);
        return result.isSupported ? ((Boolean) result.result).booleanValue()
                : this.activity._lambda$initListView$6$ChatActivity(v, event);
    }
}
