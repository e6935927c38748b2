/*
 * Carries two values that are set once in the constructor and only read back; there are no
 * setters, and either value may be null.
 */
package com.valdator.mchatmessenger.xmpp.action;

/**
 * Accepts the friend request of jid; content is the request text kept as the chat's first entry.
 */
public class ConfirmAddAction extends BaseAction {
    private String jid;
    private String content;

    public ConfirmAddAction(String jid, String content) {
        this.jid = jid;
        this.content = content;
    }

    public String getJid() {
        return jid;
    }

    public String getContent() {
        return content;
    }
}
