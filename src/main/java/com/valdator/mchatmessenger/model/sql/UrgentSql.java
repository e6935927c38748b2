/*
 * Queries and deletes urgent-message entries per user, where a user jid plus a total id picks out
 * individual entries; the public single-entry lookup sits on a private list query with the same
 * filters.
 */
package com.valdator.mchatmessenger.model.sql;

import com.valdator.mchatmessenger.model.UrgentModel;
import com.valdator.mchatmessenger.model.UrgentModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.List;

public class UrgentSql {

    public static List<UrgentModel> queryUrgent(String userJid) {
        // Unlike UserGroupSql.query, no privacy filtering is applied and the jid is matched
        // exactly.
        List<UrgentModel> messageList = BaseApp.getDaoSession().getUrgentModelDao().queryBuilder().
                where(UrgentModelDao.Properties.UserJid.eq(userJid)).
                list();
        return messageList;
    }

    private static List<UrgentModel> queryUrgent(String userJid, String totalId) {
        List<UrgentModel> messageList = BaseApp.getDaoSession().getUrgentModelDao().queryBuilder().
                where(UrgentModelDao.Properties.UserJid.eq(userJid)).
                where(UrgentModelDao.Properties.TotalId.eq(totalId)).
                list();
        return messageList;
    }

    public static UrgentModel query(String userJid, String totalId) {
        List<UrgentModel> messageList = queryUrgent(userJid, totalId);
        // The first of possibly several matches, or null when none exist.
        return (messageList == null || messageList.size() == 0) ? null : messageList.get(0);
    }

    public static void delete(String userJid, String totalId) {
        // Bulk delete in SQL; entities already loaded stay attached to the session and are not
        // removed from its identity scope.
        BaseApp.getDaoSession().getUrgentModelDao().queryBuilder().
                where(UrgentModelDao.Properties.UserJid.eq(userJid)).
                where(UrgentModelDao.Properties.TotalId.eq(totalId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

}
