/*
 * Holds one group member's jid, nickname, foreground and background colors, photo and join time as
 * strings, with only the default constructor and plain accessors; it does not implement
 * Serializable.
 */
package com.valdator.mchatmessenger.bean;

public class CloseGroupMemberBean {
    private String jid; 
    private String nickname; 
    /**
     * Colors are raw strings; nothing here parses or validates them.
     */
    private String fore_color; 
    private String bg_color;
    private String photo;
    /**
     * Join time is text, so ordering members by it needs parsing by the caller.
     */
    private String jointime;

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

    public String getFore_color() {
        return fore_color;
    }

    public void setFore_color(String fore_color) {
        this.fore_color = fore_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getJointime() {
        return jointime;
    }

    public void setJointime(String jointime) {
        this.jointime = jointime;
    }

}
