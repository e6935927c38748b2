/*
 * Holds one friend group row: a nullable local id, the owning user's jid, the rgid and a display
 * name, which FriendGroupModelDao stores and reads back.
 */
package com.valdator.mchatmessenger.model;

/**
 * A custom friend group of a user, rgid being the group id the server gave it.
 */
public class FriendGroupModel extends BaseModel {
    private Long id;
    private String userJId;
    private String rgid;
    private String name;

    public FriendGroupModel() {
    }

    /**
     * Leaves id null, so FriendGroupModelDao treats the entity as keyless and copies the new row
     * id into it after insert.
     */
    public FriendGroupModel(String userJId, String rgid, String name) {
        this.userJId = userJId;
        this.rgid = rgid;
        this.name = name;
    }

    /**
     * Full constructor, taking values in column order, which FriendGroupModelDao.readEntity calls
     * when it loads a row.
     */
    public FriendGroupModel(Long id, String userJId, String rgid, String name) {
        this.id = id;
        this.userJId = userJId;
        this.rgid = rgid;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserJId() {
        return userJId;
    }

    public void setUserJId(String userJId) {
        this.userJId = userJId;
    }

    public String getRgid() {
        return rgid;
    }

    public void setRgid(String rgid) {
        this.rgid = rgid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
