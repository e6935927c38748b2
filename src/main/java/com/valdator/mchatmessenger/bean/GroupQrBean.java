/*
 * Serializable content of a group QR code. timestamp is kept as text, so any age check on the code
 * has to parse it, and nothing in this class does that.
 */
package com.valdator.mchatmessenger.bean;

import java.io.Serializable;

/**
 * The content of a group QR code: the group, the token that lets a scanner join and the time (in
 * seconds) the code was made.
 */
public class GroupQrBean implements Serializable {
    private String gid;
    private String token;
    private String timestamp;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
