/*
 * Ties a response to the chatJid it concerns. Each constructor takes chatJid as its last argument
 * and sends the other arguments to the matching parent constructor. The setter can replace chatJid
 * afterwards.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class FriendHandleResponse extends BaseResponse {

    private String chatJid;

    public FriendHandleResponse(String type, String chatJid) {
        super(type);
        this.chatJid = chatJid;
    }

    public FriendHandleResponse(String type, boolean status, String chatJid) {
        super(type, status);
        this.chatJid = chatJid;
    }

    public FriendHandleResponse(String type, String action, boolean status, String chatJid) {
        super(type, action, status);
        this.chatJid = chatJid;
    }

    public String getChatJid() {
        return chatJid;
    }

    public void setChatJid(String chatJid) {
        this.chatJid = chatJid;
    }
}
