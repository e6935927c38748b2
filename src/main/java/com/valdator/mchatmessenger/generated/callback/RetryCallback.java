/*
 * Adapts the app's retry callback into a call on a shared Listener tagged with a fixed source id,
 * so one listener can serve several retry sources.
 */
package com.valdator.mchatmessenger.generated.callback;

/**
 * Passes each retry to mListener along with mSourceId, so one listener can tell many sources
 * apart.
 */
public final class RetryCallback implements com.valdator.mchatmessenger.util.RetryCallback {
    final Listener mListener;
    final int mSourceId;
    public RetryCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void retry() {
        mListener._internalCallbackRetry(mSourceId);
    }
    public interface Listener {
        void _internalCallbackRetry(int sourceId);
    }
}
