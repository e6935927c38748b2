/*
 * Plain holder for one group member: jid, nickname, foreground and background colours, a custom
 * photo and a join time, all stored as strings with getters and setters. Unlike GroupMemberBean,
 * it does not implement Serializable.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class CloseGroupMemberBean {

    private String jid;
    private String nickname;
    /**
     * Colours are plain strings; their format is not checked here.
     */
    private String fore_color;
    private String bg_color;
    private String photo;//自定义头像
    private String jointime;//加入时间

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

    public static ChangeQuickRedirect changeQuickRedirect;
}
