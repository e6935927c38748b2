/*
 * Describes the result for one message. Each constructor requires msgId and chatJid and gives
 * type, status and action to the parent. bodyType, the full MessageModel and the delete-local flag
 * are attached later through setters.
 */
package com.valdator.mchatmessenger.xmpp.response;

import com.valdator.mchatmessenger.model.MessageModel;

/**
 * 消息返回数据
 */

public class MessageResponse extends BaseResponse {

    private long msgId;
    private String bodyType; //message bodyType
    private String chatJid;

    private MessageModel message;

    //to delete local msg
    private boolean isDeleteLocalMsg;

    /**
     * msgId and chatJid are always the last two arguments, in that order, across all three
     * constructors.
     */
    public MessageResponse(String type, long msgId, String chatJid) {
        super(type);
        this.msgId = msgId;
        this.chatJid = chatJid;
    }

    public MessageResponse(String type, boolean status, long msgId, String chatJid) {
        super(type, status);
        this.msgId = msgId;
        this.chatJid = chatJid;
    }

    public MessageResponse(String type, String action, boolean status, long msgId, String chatJid) {
        super(type, action, status);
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

    /**
     * False unless setDeleteLocalMsg(true) was called. The setter's name drops the "is" prefix
     * that the field carries.
     */
    public boolean isDeleteLocalMsg() {
        return isDeleteLocalMsg;
    }

    public void setDeleteLocalMsg(boolean deleteLocalMsg) {
        isDeleteLocalMsg = deleteLocalMsg;
    }

    /**
     * Null until setMessage is called, because no constructor takes a MessageModel.
     */
    public MessageModel getMessage() {
        return message;
    }

    public void setMessage(MessageModel message) {
        this.message = message;
    }
}
