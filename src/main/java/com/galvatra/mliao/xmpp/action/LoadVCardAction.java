/*
 * Action carrying one JID string for a vCard load, set by the constructor or setJid; the
 * no-argument constructor leaves it null.
 */
package com.galvatra.mliao.xmpp.action;

import com.meituan.robust.ChangeQuickRedirect;

public class LoadVCardAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String jid;

    public LoadVCardAction(String jid) {
        this.jid = jid;
    }

    public LoadVCardAction() {
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}
