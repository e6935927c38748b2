/*
 * Loads the secret-key row whose primary key is the given user jid; greenDAO's load returns null
 * when no such row exists.
 */
package com.valdator.mchatmessenger.model.sql;

import com.valdator.mchatmessenger.model.SecretKeyModel;
import com.valdator.mchatmessenger.ui.BaseApp;

public class SecretKeySql {
    public static SecretKeyModel load(String userJId){
        return BaseApp.getDaoSession().getSecretKeyModelDao().load(userJId);
    }
}
