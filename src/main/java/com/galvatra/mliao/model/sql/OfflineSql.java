/*
 * Thin greenDAO accessors for offline records through BaseApp's shared DaoSession: lookups by jid
 * or by user jid plus partner id, and three write methods that differ in how an existing key is
 * handled.
 */
package com.galvatra.mliao.model.sql;

import android.text.TextUtils;

import com.galvatra.mliao.model.OfflineModel;
import com.galvatra.mliao.model.OfflineModelDao;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.util.List;

public class OfflineSql {
    public static OfflineModel fetchOfflineModelByJid(String jid){
        // unique() yields null when no row matches and throws when more than one does, so Jid is
        // expected to be unique.
        return BaseApp.getDaoSession().getOfflineModelDao().queryBuilder().where(OfflineModelDao.Properties.Jid.eq(jid)).unique();
    }
    public static List<OfflineModel> loadAll(){
        return BaseApp.getDaoSession().getOfflineModelDao().loadAll();
    }

    /**
     * 查询userid和发消息的jid
     */
    public static OfflineModel fetchOfflineModelByPid(String userJid,String partnerId){
        if (TextUtils.isEmpty(userJid)||TextUtils.isEmpty(partnerId))return null;
        // Only the user jid is normalized; partnerId is compared exactly as given.
        userJid = JidFactory.deleteService(userJid);
        return BaseApp.getDaoSession().getOfflineModelDao().queryBuilder()
                .where(OfflineModelDao.Properties.UserJid.eq(userJid))
                .where(OfflineModelDao.Properties.Partner_id.eq(partnerId))
                .unique();
    }

    public static void updateOfflineModel(OfflineModel offlineModel){
        // DAO save updates the row when the entity already has a key and inserts it otherwise.
        BaseApp.getDaoSession().getOfflineModelDao().save(offlineModel);
    }
    public static void insertOfflineModel(OfflineModel offlineModel){
        // Plain insert fails if the key already exists; insertOrReplace below overwrites that row
        // instead.
        BaseApp.getDaoSession().getOfflineModelDao().insert(offlineModel);
    }
    public static void insertOrReplaceOfflineModel(OfflineModel offlineModel){
        BaseApp.getDaoSession().getOfflineModelDao().insertOrReplace(offlineModel);
    }
}
