/*
 * Immutable event that holds a user jid, a chat jid and an int news type, all in public final
 * fields.
 */
package com.valdator.mchatmessenger.event;

public class ReadNewsEvent {
    public final String userJid;
    public final String chatJid;
    public final int newsType;

    public ReadNewsEvent(String userJid, String chatJid, int newsType) {
        this.userJid = userJid;
        this.chatJid = chatJid;
        this.newsType = newsType;
    }

}
