/*
 * Holds one stored offline entry, a user JID with an offline token and an expiry String, which
 * OfflineInfoModelDao persists in the offlineInfo table.
 */
package com.valdator.mchatmessenger.model;

/**
 * Entity mapped to table "offlineInfo".
 */
public class OfflineInfoModel extends BaseModel {
    /**
     * Defaults to 1 rather than null, so a no-arg instance is bound with key 1 instead of getting
     * a SQLite-assigned rowid; a plain insert of a second such instance clashes with row 1.
     */
    private Long id = 1L;

    private String userJid;

    private String offlineToken;

    private String expire;

    public OfflineInfoModel() {
    }

    public OfflineInfoModel(Long id, String userJid, String offlineToken, String expire) {
        this.id = id;
        this.userJid = userJid;
        this.offlineToken = offlineToken;
        this.expire = expire;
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

    public String getOfflineToken() {
        return offlineToken;
    }

    public void setOfflineToken(String offlineToken) {
        this.offlineToken = offlineToken;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

}
