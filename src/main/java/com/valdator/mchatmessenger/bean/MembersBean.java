/*
 * The type of members is the caller's T, so one class can describe both the group level and its
 * entries. At either level, the fields that belong to the other level stay null unless set.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The members reply of a group: the group id with its members; each member is read with the same
 * class, carrying jid and nickname.
 */
public class MembersBean<T> {
    private String gid;
    private T members;
    private String jid;
    private String nickname;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public T getMembers() {
        return members;
    }

    public void setMembers(T members) {
        this.members = members;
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
}
