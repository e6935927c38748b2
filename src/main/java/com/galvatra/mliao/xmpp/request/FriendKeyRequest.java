/*
 * Requests a key for one chat jid under the fixed action "loadFriendKey"; the jid has a getter but
 * no setter, so it is fixed at construction.
 */
package com.galvatra.mliao.xmpp.request;

import com.meituan.robust.ChangeQuickRedirect;

public class FriendKeyRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String chatJid;

    public FriendKeyRequest(String chatJid){
        super("loadFriendKey");
        this.chatJid = chatJid;
    }

    public String getChatJid() {
        return chatJid;
    }
}
