/*
 * Plain holder that ties a password to an account jid and a login type, with no logic of its own.
 */
package com.valdator.mchatmessenger.model;

/**
 * The camouflage (disguise) password of an account for one login type.
 */
public class CamousflagePswModel extends BaseModel {
    /**
     * Boxed so the id can be null before one is assigned.
     */
    private Long id;
    private String jid;
    /**
     * A primitive int, so an unset login type reads as 0.
     */
    private int loginType;
    private String password;

    public CamousflagePswModel() {
    }

    public CamousflagePswModel(Long id, String jid, int loginType, String password) {
        this.id = id;
        this.jid = jid;
        this.loginType = loginType;
        this.password = password;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
