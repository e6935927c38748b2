/*
 * Pairs a caller-chosen action with one chat jid, so one class can serve several friend operations
 * that differ only in the action string.
 */
package com.galvatra.mliao.xmpp.request;

import com.meituan.robust.ChangeQuickRedirect;

public class FriendHandleRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String chatJid;

    public FriendHandleRequest(String action, String chatJid) {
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
