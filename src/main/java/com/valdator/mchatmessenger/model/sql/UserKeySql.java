/*
 * Looks up a user's public key by jid, the primary key of the key table, returning null when no
 * record exists.
 */
package com.valdator.mchatmessenger.model.sql;

import com.valdator.mchatmessenger.model.UserKeyModel;
import com.valdator.mchatmessenger.ui.BaseApp;

public class UserKeySql {

    public static String queryKey(String jid) {
        UserKeyModel userKeyModel = BaseApp.getDaoSession().getUserKeyModelDao().load(jid);
        return (userKeyModel==null)?null: userKeyModel.getPublicKey();
    }
}
