/*
 * Plain holder of message data: a card uses jid and a reference uses messageId, and the other
 * field can stay null.
 */
package com.valdator.mchatmessenger.vo;

/**
 * The data of a personal card message (the jid of the user shown) or of a message that refers to
 * another one (its messageId).
 */
public class MessageData {
    private String jid;
    private String messageId;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
