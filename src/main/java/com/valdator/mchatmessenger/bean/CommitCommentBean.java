/*
 * Request body for a moment comment action, with one flat set of fields for every do_type. No
 * constructor is declared, so callers start from the implicit no-argument one and set fields one
 * by one; unset fields stay null.
 */
package com.valdator.mchatmessenger.bean;

/**
 * Adds (do_type "comment") or deletes (do_type "del_comment", by id) a comment of a moment.
 */
public class CommitCommentBean {
    private String do_type;
    private String id;
    private String pub_id;
    private String user_id;
    /**
     * reply_user_id is a second user field beside user_id and stays null unless set.
     */
    private String reply_user_id;
    private String content;

    public String getDo_type() {
        return do_type;
    }

    public void setDo_type(String do_type) {
        this.do_type = do_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPub_id() {
        return pub_id;
    }

    public void setPub_id(String pub_id) {
        this.pub_id = pub_id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
