/*
 * Request for the "sendMessage" action that carries only a message id as a long, not the message
 * body itself.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class SendMsgRequest extends BaseRequest {

    private long msgId;

    public SendMsgRequest(long id) {
        super("sendMessage");
        this.msgId = id;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }
}
