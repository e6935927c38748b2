/*
 * Result of a message operation, identified by a numeric msgId and the chat JID the message
 * belongs to; every constructor requires both. bodyType and the MessageModel are optional and stay
 * null until their setters are called.
 */
package com.galvatra.mliao.xmpp.response;

import com.galvatra.mliao.model.MessageModel;

public class MessageResponse extends BaseResponse {
    private long msgId;
    private String chatJid;
    private String bodyType;
    /**
     * Holds a MessageModel reference rather than a copy, so changes made through it appear in the
     * object the caller passed.
     */
    private MessageModel message;

    public MessageResponse(String iqId, long msgId, String chatJid) {
        super(iqId);
        this.msgId = msgId;
        this.chatJid = chatJid;
    }

    public MessageResponse(String iqId, boolean isSuccess, long msgId, String chatJid) {
        super(iqId, isSuccess);
        this.msgId = msgId;
        this.chatJid = chatJid;
    }

    public MessageResponse(String type, String uuid, boolean isSuccess, long msgId, String chatJid) {
        super(type, uuid, isSuccess);
        this.msgId = msgId;
        this.chatJid = chatJid;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getChatJid() {
        return chatJid;
    }

    public void setChatJid(String chatJid) {
        this.chatJid = chatJid;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public MessageModel getMessage() {
        return message;
    }

    public void setMessage(MessageModel message) {
        this.message = message;
    }
}
