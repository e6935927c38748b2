/*
 * Checks first-login records: query loads a row by primary key, isExist counts rows for one JID,
 * and isUserExist checks whether any row exists at all.
 */
package com.valdator.mchatmessenger.model.sql;

import com.valdator.mchatmessenger.model.FirstLoginModel;
import com.valdator.mchatmessenger.model.FirstLoginModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

public class FirstLoginSql {

    public static FirstLoginModel query(String userNmae) {
        // load looks up by the entity's primary key, so the argument must be that key value; it
        // returns null when absent.
        return BaseApp.getDaoSession().getFirstLoginModelDao()
                .load(userNmae);
    }

    public static boolean isExist(String usrJid) {
        long count = BaseApp.getDaoSession().getFirstLoginModelDao()
                .queryBuilder()
                .where(FirstLoginModelDao.Properties.UsrJid.eq(usrJid))
                .count();
        return count > 0;
    }

    public static boolean isUserExist() {
        long count = BaseApp.getDaoSession().getFirstLoginModelDao()
                .queryBuilder().count();
        return count > 0;
    }

}
