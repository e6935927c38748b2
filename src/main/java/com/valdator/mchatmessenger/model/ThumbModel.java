package com.valdator.mchatmessenger.model;

import java.io.Serializable;

/**
 * A thumb (like) of a moment, linked to it by pub_id.
 */
public class ThumbModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 50061L;

    private String id;
    private String user_id;
    private String pub_id;
    private long create_time;

    public ThumbModel() {
    }

    public ThumbModel(String id, String user_id, String pub_id, long create_time) {
        this.id = id;
        this.user_id = user_id;
        this.pub_id = pub_id;
        this.create_time = create_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPub_id() {
        return pub_id;
    }

    public void setPub_id(String pub_id) {
        this.pub_id = pub_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
