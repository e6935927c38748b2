/*
 * Action carrying one JID string for a friend refresh, set by the constructor or setJid; the
 * no-argument constructor leaves it null.
 */
package com.galvatra.mliao.xmpp.action;

import com.meituan.robust.ChangeQuickRedirect;

public class RefreshFriendAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String jid;

    public RefreshFriendAction(String jid) {
        this.jid = jid;
    }

    public RefreshFriendAction() {
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}
