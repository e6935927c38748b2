/*
 * Immutable event reporting video load state. The int constructor records a final state such as
 * success, failure or network error and sets both progress values to zero. The two-long
 * constructor always sets STATE_LOADING and records the current and total progress.
 */
package com.valdator.mchatmessenger.event;

/**
 * 播放视频等待事件
 */
public class PlayVideoLoadEvent {
    public static final int STATE_FAIL = 102;
    public static final int STATE_NET_ERROR = 101;
    public static final int STATE_SUCCESS = 100;
    public static final int STATE_LOADING = 103;
    private final int mState;

    private final long currProgress;

    private final long totalProgress;

    public PlayVideoLoadEvent(int state) {
        mState = state;
        currProgress = 0;
        totalProgress = 0;
    }

    public PlayVideoLoadEvent(long currProgress, long totalProgress) {
        mState = STATE_LOADING;
        this.currProgress = currProgress;
        this.totalProgress = totalProgress;
    }


    public int getState() {
        return mState;
    }

    public long getCurrProgress() {
        return currProgress;
    }

    public long getTotalProgress() {
        return totalProgress;
    }
}
