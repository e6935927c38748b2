/*
 * Holds one jid set at construction; with no setter, it cannot change afterward.
 */
package com.valdator.mchatmessenger.xmpp.action;

/**
 * Action holding the jid of the friend to remove.
 */
public class DeleteFriendAction extends BaseAction {
    private String jid;

    public DeleteFriendAction(String jid) {
        this.jid = jid;
    }

    public String getJid() {
        return jid;
    }
}
