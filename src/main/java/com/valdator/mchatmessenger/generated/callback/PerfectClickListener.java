/*
 * Adapts the util PerfectClickListener to a callback interface. Each click that reaches
 * onNoDoubleClick is passed to the Listener together with the sourceId given at construction, so
 * one Listener can tell many sources apart.
 */
package com.valdator.mchatmessenger.generated.callback;

import android.view.View;

public final class PerfectClickListener extends com.valdator.mchatmessenger.util.PerfectClickListener {
    final Listener mListener;
    final int mSourceId;
    public PerfectClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onNoDoubleClick(android.view.View view) {
        mListener._internalCallbackOnNoDoubleClick(mSourceId, view);
    }
    public interface Listener {
        void _internalCallbackOnNoDoubleClick(int sourceId, View v);
    }
}
