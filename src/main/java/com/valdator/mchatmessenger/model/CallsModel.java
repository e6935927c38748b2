/*
 * Holds one call record as a plain bean that CallsModelDao stores as a row and fastjson turns into
 * JSON. Fields marked serialize=false (id, loginJid and time) are left out of JSON output, so of
 * the fields declared here only userJid, chatJid, timeLong and bodyType appear in JSON, while the
 * DAO stores all seven.
 */
package com.valdator.mchatmessenger.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CallsModel extends BaseModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialised instances readable as long as field changes
     * stay compatible.
     */
    private static final long serialVersionUID = 50001L;
    @JSONField(serialize=false)
    private Long id;
    @JSONField(serialize=false)
    private String loginJid;
    private String userJid;
    private String chatJid;
    /**
     * time is a primitive long, so it is never null and defaults to 0; it is kept out of JSON.
     */
    @JSONField(serialize=false)
    private long time;
    private String timeLong;
    private String bodyType;

    /**
     * Parameters follow the table's column order, which CallsModelDao.readEntity depends on; since
     * five of them are Strings, reordering them would swap values without a compile error.
     */
    public CallsModel(Long id, String loginJid, String userJid, String chatJid, long time, String timeLong, String bodyType) {
        this.id = id;
        this.loginJid = loginJid;
        this.userJid = userJid;
        this.chatJid = chatJid;
        this.time = time;
        this.timeLong = timeLong;
        this.bodyType = bodyType;
    }

    /**
     * No-argument form, which fastjson needs for deserialisation and which lets callers fill the
     * fields through setters.
     */
    public CallsModel() {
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

    public String getChatJid() {
        return chatJid;
    }

    public void setChatJid(String chatJid) {
        this.chatJid = chatJid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(String timeLong) {
        this.timeLong = timeLong;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getLoginJid() {
        return loginJid;
    }

    public void setLoginJid(String loginJid) {
        this.loginJid = loginJid;
    }
}
