/*
 * Immutable event carrying one flag, fixed at construction, that isWaitLoading returns unchanged.
 */
package com.valdator.mchatmessenger.event;

/**
 * 离线消息加载状态
 */
public class OfflineMsgLoadingEvent {
    private final boolean isWaitLoading;

    public OfflineMsgLoadingEvent(boolean isLoading) {
        isWaitLoading = isLoading;
    }

    public boolean isWaitLoading() {
        return isWaitLoading;
    }

}
