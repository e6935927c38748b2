/*
 * Every instance uses the action requestFriend and gets its own uuid from BaseRequest. The
 * one-argument constructor leaves voice and message null, so getContent then returns null.
 */
package com.valdator.mchatmessenger.xmpp.request;

/**
 * Friend request to jid, with either a voice note or a text message (the other is null).
 */
public class AddFriendRequest extends BaseRequest {
    private String jid;
    private String voice;
    private String message;

    public AddFriendRequest(String jid) {
        this(jid, null, null);
    }

    public AddFriendRequest(String jid, String voice, String message) {
        super("requestFriend");
        this.jid = jid;
        this.voice = voice;
        this.message = message;
    }

    public String getJid() {
        return jid;
    }

    public String getVoice() {
        return voice;
    }

    public String getMessage() {
        return message;
    }

    /**
     * What goes with the request: the voice note when there is one, else the text.
     */
    public String getContent() {
        // When both are set the voice wins: voice v with message m gives v.
        return voice != null ? voice : message;
    }
}
