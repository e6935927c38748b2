/*
 * Holds one member of a group: the group id, the member's jid and the nickname used in that group,
 * keyed by a Long row id. GroupMemberModelDao maps these fields to the groupMember table in this
 * same order.
 */
package com.valdator.mchatmessenger.model;


/**
 * Entity mapped to table "groupMember".
 */
public class GroupMemberModel extends BaseModel{


    /**
     * Null until the row is inserted; after that the DAO sets it from the row id.
     */
    private Long id;

    private String gid; //群id

    private String userJid;//成员jid

    private String nickName;//群内昵称

    /**
     * Argument order id, gid, userJid, nickName matches columns 0-3 as read by
     * GroupMemberModelDao.readEntity.
     */
    public GroupMemberModel(Long id, String gid, String userJid, String nickName) {
        this.id = id;
        this.gid = gid;
        this.userJid = userJid;
        this.nickName = nickName;
    }

    public GroupMemberModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
