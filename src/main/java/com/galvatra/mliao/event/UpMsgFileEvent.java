/*
 * Immutable report on an attachment upload: the message id, the total and current sizes, and a
 * state byte. The byte is meant to be one of the five constants, which run from START as 0 to FAIL
 * as 4.
 */
package com.galvatra.mliao.event;

/**
 * <p><b>
 * 功能描述: 用来表示消息附件上传状态<p>
 */
public class UpMsgFileEvent {
    public static final byte START = 0;
    public static final byte PROGRESS = 1;
    public static final byte COMPLETE = 2;
    public static final byte CANCEL = 3;
    public static final byte FAIL = 4;
    public final long msgId;
    public final long totalSize;
    public final long currentSize;
    public final byte state;

    public UpMsgFileEvent(long msgId, long totalSize, long currentSize, byte state) {
        this.msgId = msgId;
        this.totalSize = totalSize;
        this.currentSize = currentSize;
        this.state = state;
    }
}
