/*
 * Generic carrier that pairs a user jid with a list of messages of any type T. The list reference
 * is stored as passed, without a copy, so later changes to the caller's list show through getMsgs.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class UpMsgBean<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String userJid;
    private List<T> msgs;

    public UpMsgBean() {
    }

    public UpMsgBean(String userJid, List<T> msgs) {
        this.userJid = userJid;
        this.msgs = msgs;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public List<T> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<T> msgs) {
        this.msgs = msgs;
    }
}
