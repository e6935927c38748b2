/*
 * Immutable event that pairs a message id with its send state code.
 */
package com.valdator.mchatmessenger.event;

public class SendMsgEvent {
    public final long msgId;
    public final int sendState; // IMsgDao.MessageStatus

    public SendMsgEvent(long msgId, int sendState) {
        this.msgId = msgId;
        this.sendState = sendState;
    }
}
