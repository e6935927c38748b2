/*
 * Pairs a caller-chosen action with the chat JID it applies to.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class FriendHandleRequest extends BaseRequest {
    private String chatJid;

    public FriendHandleRequest(String action, String chatJid){
        super(action);
        this.chatJid = chatJid;
    }

    public String getChatJid() {
        return chatJid;
    }

    public void setChatJid(String chatJid) {
        this.chatJid = chatJid;
    }
}
