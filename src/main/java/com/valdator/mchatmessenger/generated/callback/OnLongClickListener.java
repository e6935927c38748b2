/*
 * Adapts a view long click into a call on a shared Listener tagged with a fixed source id, and
 * returns the listener's boolean, so true marks the long click as consumed.
 */
package com.valdator.mchatmessenger.generated.callback;

import android.view.View;

/**
 * Passes each long click to mListener along with mSourceId and returns whether mListener consumed
 * it.
 */
public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View view) {
        return mListener._internalCallbackOnLongClick(mSourceId, view);
    }
    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId, View v);
    }
}
