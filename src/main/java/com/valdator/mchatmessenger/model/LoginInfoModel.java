/*
 * Plain holder for one login row, read and written by LoginInfoModelDao, which maps id to _id,
 * userJid to USER_JID and userToken to USER_TOKEN.
 */
package com.valdator.mchatmessenger.model;

/**
 * The stored login: the bare user jid and the token for the next token login. LoginInfoSql keeps
 * it under key 1.
 */
public class LoginInfoModel extends BaseModel {
    /**
     * Boxed so it can be null; the DAO then lets SQLite pick the row id on insert and writes that
     * id back here.
     */
    private Long id;
    private String userJid;
    private String userToken;

    public LoginInfoModel() {
    }

    public LoginInfoModel(Long id, String userJid, String userToken) {
        this.id = id;
        this.userJid = userJid;
        this.userToken = userToken;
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

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
