/*
 * Plain holder of an account jid and an int type; the empty constructor leaves jid null and type 0
 * until the setters run.
 */
package com.valdator.mchatmessenger.model;

/**
 * The disguise gesture setting of an account.
 */
public class DisguiseGestureModel extends BaseModel {
    private String jid;
    private int type;

    public DisguiseGestureModel() {
    }

    public DisguiseGestureModel(String jid, int type) {
        this.jid = jid;
        this.type = type;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
