/*
 * Holds the thumb request as four strings; which fields matter depends on do_type, and the class
 * itself sets no default and checks no combination.
 */
package com.valdator.mchatmessenger.bean;

/**
 * Thumbs a moment up (do_type "thumb") or takes the thumb back (do_type "del_thumb", by id).
 */
public class ThumbMomentBean {
    /**
     * Nothing assigns a default, so a request built without setDo_type carries a null type.
     */
    private String do_type;
    private String id;
    private String pub_id;
    private String user_id;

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
}
