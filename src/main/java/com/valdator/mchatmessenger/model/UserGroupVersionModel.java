/*
 * Holds a user's JID and a group version string in plain mutable fields; the no-argument
 * constructor leaves both null, and UserGroupVersionModelDao uses the JID as the row key.
 */
package com.valdator.mchatmessenger.model;


/**
 * Group version stored per user.
 */
public class UserGroupVersionModel extends BaseModel {
    private String userJid;
    private String groupVersion;

    public UserGroupVersionModel(String userJid, String groupVersion) {
        this.userJid = userJid;
        this.groupVersion = groupVersion;
    }

    public UserGroupVersionModel() {
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getGroupVersion() {
        return groupVersion;
    }

    public void setGroupVersion(String groupVersion) {
        this.groupVersion = groupVersion;
    }
}
