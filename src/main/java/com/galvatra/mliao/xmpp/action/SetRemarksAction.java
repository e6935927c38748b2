/*
 * Action holding a target JID and the new remark text for that friend; the two-argument
 * constructor sets both together, the setters set them one at a time, and unset values stay null.
 */
package com.galvatra.mliao.xmpp.action;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 修改好友备注
 */
public class SetRemarksAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String targetJid;
    private String remarks;

    public SetRemarksAction() {
    }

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
