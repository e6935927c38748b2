/*
 * Room entity that stores one token per jid in table crm_account_token.
 */
package com.valdator.mchatmessenger.vo;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The CRM service token of a user, kept in Room under the bare jid.
 */
@Entity(tableName = "crm_account_token")
public class CrmAccountToken {
    /**
     * NonNull because Room needs a non-null String primary key; jid values are unique across rows.
     */
    @PrimaryKey
    @NonNull
    private String jid;
    private String token;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
