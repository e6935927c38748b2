/*
 * Forwards touch events to ChatActivity's _lambda$initView$1$ChatActivity and returns its boolean,
 * so the activity decides whether the event is consumed. A Robust redirect can supply that answer
 * instead.
 */
package com.galvatra.mliao.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class InitViewTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChatActivity activity;

    /**
     * The constructor is package-private, so only classes in this package, such as ChatActivity,
     * can create the listener.
     */
    InitViewTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A loaded Robust patch may take over this call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 5019,
                new Class[]{View.class, MotionEvent.class}, boolean.class);
        return result.isSupported ? ((Boolean) result.result).booleanValue()
                : this.activity._lambda$initView$1$ChatActivity(v, event);
    }
}
