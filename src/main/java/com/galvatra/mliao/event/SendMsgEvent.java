/*
 * Immutable pair of a message id and its send state, both fixed by the constructor.
 */
package com.galvatra.mliao.event;

/**
 * <p><b>
 * 功能描述: 消息发送状态事件<p>
 */
public class SendMsgEvent {
    public final long msgId;
    public final int sendState;

    public SendMsgEvent(long msgId, int sendState) {
        this.msgId = msgId;
        this.sendState = sendState;
    }
}
