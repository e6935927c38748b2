package com.valdator.mchatmessenger.model;

/**
 * The upload token of a user and the time it was obtained.
 */
public class UpFileModel extends BaseModel {
    private Long id;
    private String userJid;
    private String upFileToken;
    private long time;

    public UpFileModel() {
    }

    public UpFileModel(Long id, String userJid, String upFileToken, long time) {
        this.id = id;
        this.userJid = userJid;
        this.upFileToken = upFileToken;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getUpFileToken() {
        return upFileToken;
    }

    public void setUpFileToken(String upFileToken) {
        this.upFileToken = upFileToken;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
