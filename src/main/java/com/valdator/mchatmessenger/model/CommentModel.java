/*
 * Serializable value holder with an empty constructor and a setter for each field, so it can be
 * built empty and filled one field at a time.
 */
package com.valdator.mchatmessenger.model;

import java.io.Serializable;

/**
 * A comment on a moment, linked to it by pub_id; reply_user_id names the user answered, if any.
 */
public class CommentModel extends BaseModel implements Serializable {
    /**
     * Fixed so that copies serialized before a compatible field change still deserialize; changing
     * it makes earlier serialized copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 50062L;

    /**
     * A String id, unlike the Long ids of the other models here.
     */
    private String id;
    private String user_id;
    private String reply_user_id;
    private String pub_id;
    private String content;
    /**
     * A primitive long, so a comment built with the empty constructor has create_time 0 until it
     * is set.
     */
    private long create_time;

    public CommentModel() {
    }

    public CommentModel(String id, String user_id, String reply_user_id, String pub_id, String content, long create_time) {
        this.id = id;
        this.user_id = user_id;
        this.reply_user_id = reply_user_id;
        this.pub_id = pub_id;
        this.content = content;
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

    public String getReply_user_id() {
        return reply_user_id;
    }

    public void setReply_user_id(String reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public String getPub_id() {
        return pub_id;
    }

    public void setPub_id(String pub_id) {
        this.pub_id = pub_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
