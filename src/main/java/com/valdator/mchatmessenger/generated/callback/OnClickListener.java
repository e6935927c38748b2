/*
 * Adapts a view click into a call on a shared Listener, tagged with the fixed source id given at
 * construction, which the listener switches on to find which binding fired.
 */
package com.valdator.mchatmessenger.generated.callback;

import android.view.View;

/**
 * Passes each click to mListener along with mSourceId, so one listener can tell many source views
 * apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View v);
    }
}
