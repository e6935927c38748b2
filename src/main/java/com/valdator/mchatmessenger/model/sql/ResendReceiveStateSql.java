/*
 * Stores resend and receive state records per account and conversation, with lookups, deletes and
 * upserts. Every method is static synchronized, so calls from different threads run one at a time
 * on the class lock.
 */
package com.valdator.mchatmessenger.model.sql;

import com.valdator.mchatmessenger.model.ResendReceiveStateModel;
import com.valdator.mchatmessenger.model.ResendReceiveStateModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ResendReceiveStateSql {

    /**
     * accId is matched against the UserId column and userId against ConversationId, so callers
     * pass the account first and the conversation second.
     */
    public synchronized static List<ResendReceiveStateModel> queryByConversationId(String accId, String userId) {
        QueryBuilder<ResendReceiveStateModel> qb = BaseApp.getDaoSession()
                .getResendReceiveStateModelDao()
                .queryBuilder()
                .where(ResendReceiveStateModelDao.Properties.ConversationId.eq(userId))
                .where(ResendReceiveStateModelDao.Properties.UserId.eq(accId));
        return qb.list();
    }

    public synchronized static List<ResendReceiveStateModel> queryAllByAcc(String accId) {
        List<ResendReceiveStateModel> result = BaseApp.getDaoSession()
                .getResendReceiveStateModelDao()
                .queryBuilder()
                .where(ResendReceiveStateModelDao.Properties.UserId.eq(accId)).list();
        // An empty list is returned in place of null so callers can iterate without a check.
        if(result == null) result = new ArrayList<>();
        return result;
    }

    /**
     * Removes the records that match account, conversation and TrackId equal to messageId; nothing
     * happens when none match. Cached entities are not detached.
     */
    public synchronized static void deleteByConversationId(String accId, String userId, String messageId) {
        BaseApp.getDaoSession()
                .getResendReceiveStateModelDao()
                .queryBuilder()
                .where(ResendReceiveStateModelDao.Properties.ConversationId.eq(userId))
                .where(ResendReceiveStateModelDao.Properties.UserId.eq(accId))
                .where(ResendReceiveStateModelDao.Properties.TrackId.eq(messageId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Failures are printed and swallowed, so the caller cannot tell whether the row was removed.
     */
    public synchronized static void delete(ResendReceiveStateModel model) {
        try {
            BaseApp.getDaoSession().delete(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized static boolean save(ResendReceiveStateModel model) {
        try {
            // insertOrReplace returns the row id, and a positive id is reported as success. Any
            // exception returns false.
            long rowId = BaseApp.getDaoSession().insertOrReplace(model);
            return rowId > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unlike save and delete, any exception here reaches the caller.
     */
    public synchronized static void update(ResendReceiveStateModel model) {
        BaseApp.getDaoSession().update(model);
    }
}
