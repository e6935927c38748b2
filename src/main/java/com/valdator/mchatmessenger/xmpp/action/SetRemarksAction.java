/*
 * Pairs a target jid with a remarks string as an action payload. The no-argument constructor
 * leaves both fields null until the setters run.
 */
package com.valdator.mchatmessenger.xmpp.action;

public class SetRemarksAction extends BaseAction {
    private String targetJid;
    private String remarks;

    public SetRemarksAction(){}

    public SetRemarksAction(String targetJid, String remarks) {
        this.targetJid = targetJid;
        this.remarks = remarks;
    }

    public String getTargetJid() {
        return targetJid;
    }

    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
