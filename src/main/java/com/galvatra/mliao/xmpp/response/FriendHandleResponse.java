/*
 * Result of acting on a friend request that also carries the chat JID the action applied to. Each
 * constructor hands its leading arguments to the base class and then stores chatJid, which the
 * setter can replace later.
 */
package com.galvatra.mliao.xmpp.response;

public class FriendHandleResponse extends BaseResponse {
    private String chatJid;

    public FriendHandleResponse(String iqId, String chatJid) {
        super(iqId);
        this.chatJid = chatJid;
    }

    public FriendHandleResponse(String iqId, boolean isSuccess, String chatJid) {
        super(iqId, isSuccess);
        this.chatJid = chatJid;
    }

    public FriendHandleResponse(String type, String uuid, boolean isSuccess, String chatJid) {
        super(type, uuid, isSuccess);
        this.chatJid = chatJid;
    }

    public String getChatJid() {
        return chatJid;
    }

    public void setChatJid(String chatJid) {
        this.chatJid = chatJid;
    }
}
