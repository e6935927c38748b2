/*
 * Serializable group member: jid, nickname, head foreground and background colours, and small and
 * normal head icons. The one-argument constructor sets only the jid, so every display field stays
 * null until it is set.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * equals and hashCode are not overridden, so two members with the same jid are still different
 * objects in lists and sets.
 */
public class GroupMemberBean implements Serializable {
    private String jid;
    private String nickname;
    private String head_foreground_color;
    private String head_background_color;
    /**
     * Small icon kept apart from the custom normal icon below; either may be null.
     */
    private String head_icon_small;
    private String head_icon_normal;//自定义头像

    public GroupMemberBean() {
    }

    public GroupMemberBean(String jid) {
        this.jid = jid;
    }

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

    public String getHead_foreground_color() {
        return head_foreground_color;
    }

    public void setHead_foreground_color(String head_foreground_color) {
        this.head_foreground_color = head_foreground_color;
    }

    public String getHead_background_color() {
        return head_background_color;
    }

    public void setHead_background_color(String head_background_color) {
        this.head_background_color = head_background_color;
    }

    public String getHead_icon_small() {
        return head_icon_small;
    }

    public void setHead_icon_small(String head_icon_small) {
        this.head_icon_small = head_icon_small;
    }

    public String getHead_icon_normal() {
        return head_icon_normal;
    }

    public void setHead_icon_normal(String head_icon_normal) {
        this.head_icon_normal = head_icon_normal;
    }


    public static ChangeQuickRedirect changeQuickRedirect;
}
