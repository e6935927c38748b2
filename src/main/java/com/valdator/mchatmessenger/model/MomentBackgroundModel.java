/*
 * Holds a user's page background as three fields: a boxed Long id that may be null, the user_id it
 * belongs to and the bg string; the class stores whatever it is given and checks nothing.
 */
package com.valdator.mchatmessenger.model;

/**
 * The moments page background of a user.
 */
public class MomentBackgroundModel extends BaseModel {
    private Long id;
    private String user_id;
    private String bg;

    public MomentBackgroundModel() {
    }

    public MomentBackgroundModel(Long id, String user_id, String bg) {
        this.id = id;
        this.user_id = user_id;
        this.bg = bg;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }
}
