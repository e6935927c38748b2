/*
 * Carries a single jid string as an action payload, given either to the constructor or to the
 * setter.
 */
package com.valdator.mchatmessenger.xmpp.action;

public class LoadVCardAction extends BaseAction{
    private String jid;

    public LoadVCardAction(String jid) {
        this.jid = jid;
    }

    public LoadVCardAction(){}

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}
