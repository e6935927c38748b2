/*
 * Plain holder of a member's jid, nickname and status, all as text. status is an opaque string
 * here; this class checks no set of allowed values.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The member who did something in a group (or one of those it was done to), as group notices
 * name them.
 */
public class DoerBean {
    private String jid;
    private String nickname;
    private String status;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
