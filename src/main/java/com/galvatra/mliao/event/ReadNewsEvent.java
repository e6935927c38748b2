/*
 * Immutable holder for a user jid, a chat jid and a news type, all final and set once by the
 * constructor.
 */
package com.galvatra.mliao.event;

/**
 * <p><b>
 * 功能描述: 用来处理消息条数读取问题<p>
 */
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
