/*
 * Requests the key for one chat JID under the fixed action loadFriendKey.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class FriendKeyRequest extends BaseRequest {
    private String chatJid;

    public FriendKeyRequest(String chatJid) {
        super("loadFriendKey");
        this.chatJid = chatJid;
    }

    public String getChatJid() {
        return chatJid;
    }
}
