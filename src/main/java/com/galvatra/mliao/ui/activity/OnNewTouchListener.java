/*
 * Routes touch events to ChatActivity's _lambda$new$18$ChatActivity and returns its boolean as the
 * consumed flag. When the Robust redirect claims the call, its boxed Boolean is returned instead.
 */
package com.galvatra.mliao.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class OnNewTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;

    OnNewTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A loaded Robust patch may take over this call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 5008,
                new Class[]{View.class, MotionEvent.class}, boolean.class);
        // If a redirect returns something other than a Boolean, the cast throws
        // ClassCastException, and a null result throws NullPointerException on unboxing.
        return result.isSupported ? ((Boolean) result.result).booleanValue()
                : this.activity._lambda$new$18$ChatActivity(v, event);
    }
}
