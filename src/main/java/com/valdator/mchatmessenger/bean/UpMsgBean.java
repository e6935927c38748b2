/*
 * Generic carrier that pairs a user jid with a list of messages of any type T.
 */
package com.valdator.mchatmessenger.bean;

import java.util.List;

public class UpMsgBean<T> {
    private String userJid;
    private List<T> msgs;

    public UpMsgBean() {

    }

    /**
     * Stores the given list reference as it is, so later changes to that list show through
     * getMsgs.
     */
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
