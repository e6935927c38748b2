/*
 * Asks for a resend within one chat: the action is fixed to "chatResend", and the request names
 * the chat by its jid and the item by its trackId, both settable later.
 */
package com.galvatra.mliao.xmpp.request;

import com.meituan.robust.ChangeQuickRedirect;

public class ChatResendRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String chatJid;
    private String trackId;

    public ChatResendRequest(String chatJid, String trackId){
        super("chatResend");
        this.chatJid = chatJid;
        this.trackId = trackId;
    }

    public String getChatJid() {
        return chatJid;
    }

    public void setChatJid(String chatJid) {
        this.chatJid = chatJid;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}
