/*
 * Request body with a user_id and an optional id; which of the two is set depends on the
 * constructor that builds it.
 */
package com.valdator.mchatmessenger.bean;

/**
 * Clears the moment notices of a user: one (by id) or all of them.
 */
public class ClearMomentNoticeBean {
    private String user_id;
    private String id;

    /**
     * id stays null here, so only user_id is set.
     */
    public ClearMomentNoticeBean(String user_id) {
        this.user_id = user_id;
    }

    public ClearMomentNoticeBean(String user_id, String id) {
        this.user_id = user_id;
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
