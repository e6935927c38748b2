/*
 * Thin wrappers over the greenDAO OfflineModel table: lookups by jid or by user plus partner,
 * loading all rows, and three write modes.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.OfflineModel;
import com.valdator.mchatmessenger.model.OfflineModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.util.List;

public class OfflineSql {

    public static OfflineModel fetchOfflineModelByJid(String jid) {
        // unique() throws if more than one row has this jid and returns null if none does. The jid
        // is not checked for empty here.
        return BaseApp.getDaoSession().getOfflineModelDao()
                .queryBuilder()
                .where(OfflineModelDao.Properties.Jid.eq(jid))
                .unique();
    }

    public static List<OfflineModel> loadAll() {
        return BaseApp.getDaoSession().getOfflineModelDao().loadAll();
    }

    public static OfflineModel fetchOfflineModelByPid(String usrJid, String parterJid) {
        if (TextUtils.isEmpty(usrJid)
                || TextUtils.isEmpty(parterJid)){
            return null;
        }
        // Stored UserJid values are compared after JidFactory.deleteService, so the caller's jid
        // is reduced the same way before matching. The partner id is compared exactly as given.
        String usr = JidFactory.deleteService(usrJid);

        return BaseApp.getDaoSession().getOfflineModelDao()
                .queryBuilder()
                .where(OfflineModelDao.Properties.UserJid.eq(usr))
                .where(OfflineModelDao.Properties.Partner_id.eq(parterJid))
                .unique();
    }

    public static void updateOfflineModel(OfflineModel msg) {
        // greenDAO save() inserts when the entity has no key and updates otherwise. insert fails
        // on a key that already exists, while insertOrReplace overwrites that row.
        BaseApp.getDaoSession().getOfflineModelDao().save(msg);
    }

    public static void insertOfflineModel(OfflineModel msg) {
        BaseApp.getDaoSession().getOfflineModelDao().insert(msg);
    }

    public static void insertOrReplaceOfflineModel(OfflineModel msg) {
        BaseApp.getDaoSession().getOfflineModelDao().insertOrReplace(msg);
    }
}
