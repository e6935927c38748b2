/*
 * Loads a secret key record by its primary key id, giving null when none exists.
 */
package com.galvatra.mliao.model.sql;

import com.galvatra.mliao.model.SecretKeyModel;
import com.galvatra.mliao.ui.BaseApp;

public class SecretKeySql {
    public static SecretKeyModel load(String id) {
        return BaseApp.getDaoSession().getSecretKeyModelDao().load(id);
    }
}
