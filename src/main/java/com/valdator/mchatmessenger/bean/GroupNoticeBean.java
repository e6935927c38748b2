/*
 * Group notice payload with the group's id, name and member_version as strings, plus a nested
 * DoerBean. The member's jid, nickname and status therefore arrive with the notice.
 */
package com.valdator.mchatmessenger.bean;

/**
 * A group the user was added to, as the group notice tells it: id, name, member list version
 * and the member who added the user.
 */
public class GroupNoticeBean {
    private String gid;
    private String group_name;
    private String member_version;
    /**
     * from is a full DoerBean object here, whereas MsgGroupNoticeBean keeps its doer as a string.
     */
    private DoerBean from;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getMember_version() {
        return member_version;
    }

    public void setMember_version(String member_version) {
        this.member_version = member_version;
    }

    public DoerBean getFrom() {
        return from;
    }

    public void setFrom(DoerBean from) {
        this.from = from;
    }
}
