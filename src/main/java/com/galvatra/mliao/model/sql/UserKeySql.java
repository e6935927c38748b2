package com.galvatra.mliao.model.sql;

import com.galvatra.mliao.model.UserKeyModel;
import com.galvatra.mliao.ui.BaseApp;

public class UserKeySql {

    public static String queryKey(String jid) {
        // Returns null when no key row exists for this jid.
        UserKeyModel userKeyModel = BaseApp.getDaoSession().getUserKeyModelDao().load(jid);
        return (userKeyModel==null)?null: userKeyModel.getPublicKey();
    }
}
