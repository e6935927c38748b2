/*
 * Mutable value object describing a hint overlay: whether it shows, which hint kind via index, a
 * current/total progress pair and a message id. Instances are built through one of three
 * constructors and then read or changed through plain getters and setters. Nothing here checks the
 * values, so progress may exceed total and index may hold any int.
 */
package com.valdator.mchatmessenger.photoview;

public class PhotoViewEvent {

    /**
     * Named values for the index field; compare against these names rather than raw numbers.
     */
    public static final int INDEX_NORMAL_NOTIFY = 0x125;
    public static final int INDEX_LOADING = 0x168;
    public static final int INDEX_SUCCESS = 0x166;
    public static final int INDEX_ERROR = 0x179;
    /**
     * 是否展示提示块
     */
    private boolean isShow;
    /**
     * 提示 文案类型
     */
    private int index;
    /**
     * 当前进度参数
     */
    private long currProgress;
    /**
     * 总进度参数
     */
    private long totalProgress;

    private long msgId;

    /**
     * Leaves both progress values and msgId at Java's default 0, unlike the four-argument form,
     * which sets msgId to -1.
     */
    public PhotoViewEvent(boolean isShow, int index) {
        this.isShow = isShow;
        this.index = index;
    }

    public PhotoViewEvent(boolean isShow, int index, long currProgress, long totalProgress) {
        // Delegates with msgId -1, so getMsgId returns -1 for events built without a message id.
        this(isShow, index, currProgress, totalProgress, -1);
    }

    public PhotoViewEvent(boolean isShow, int index, long currProgress, long totalProgress, long msgId) {
        this.isShow = isShow;
        this.index = index;
        this.currProgress = currProgress;
        this.totalProgress = totalProgress;
        this.msgId = msgId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public long getCurrProgress() {
        return currProgress;
    }

    public void setCurrProgress(long currProgress) {
        this.currProgress = currProgress;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }
}
