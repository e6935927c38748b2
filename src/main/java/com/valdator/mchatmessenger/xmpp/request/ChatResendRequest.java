/*
 * Identifies a message to resend by its chat's JID and its track id, under the fixed action
 * chatResend.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class ChatResendRequest extends BaseRequest {
    private String chatJid;
    private String trackId;

    public ChatResendRequest(String chatJid, String trackId) {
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
