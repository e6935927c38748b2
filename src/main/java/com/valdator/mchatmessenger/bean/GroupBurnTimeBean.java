/*
 * Holds a group id and its burn time as strings. burn_time is not parsed here, so a reader has to
 * convert the text itself.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The burn-after-reading time (in seconds, as text) set for a group.
 */
public class GroupBurnTimeBean<T> {
    private String gid;
    private String burn_time;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getBurn_time() {
        return burn_time;
    }

    public void setBurn_time(String burn_time) {
        this.burn_time = burn_time;
    }
}
