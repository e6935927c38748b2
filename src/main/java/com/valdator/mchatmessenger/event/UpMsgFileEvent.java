/*
 * Immutable event reporting a message file transfer: the message id, the total and current sizes,
 * and one of five byte states from START to FAIL. The four-argument constructor sets doingType to
 * -1, and the five-argument constructor takes it from the caller.
 */
package com.valdator.mchatmessenger.event;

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

    public final int doingType;

    public UpMsgFileEvent(long msgId, long totalSize, long currentSize, byte state) {
        this.msgId = msgId;
        this.totalSize = totalSize;
        this.currentSize = currentSize;
        this.state = state;
        doingType = -1;
    }

    public UpMsgFileEvent(long msgId, long totalSize, long currentSize, byte state, int doingType) {
        this.msgId = msgId;
        this.totalSize = totalSize;
        this.currentSize = currentSize;
        this.state = state;
        this.doingType = doingType;
    }


}
