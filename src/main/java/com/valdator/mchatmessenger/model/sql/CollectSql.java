/*
 * Queries and deletes collected-message entries keyed by user JID, chat JID, message id and
 * timestamp, using greenDAO query builders. Single-row lookups return the first match or null,
 * list queries return possibly empty lists ordered by TimeStamp, and bulk deletes run as SQL
 * deletes. getTimeStampFrist, getTimeStampEnd and getAllTimeStampEnd give the newest and oldest
 * entries bounding a chat's or a user's collection.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.CollectModel;
import com.valdator.mchatmessenger.model.CollectModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CollectSql {
    private static final String TAG = "CollectSql";

    /**
     * Matches on timestamp alone, across every user and chat, and returns the first hit or null.
     */
    public static CollectModel queryTimeStamp(String timeStamp) {
        List<CollectModel> list = BaseApp.getDaoSession().getCollectModelDao().queryBuilder()
                .where(CollectModelDao.Properties.TimeStamp.eq(timeStamp))
                .list();
        if (list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    public static CollectModel queryCollect(String userJidBare, String chatJid, String msgid) {
        List<CollectModel> list = BaseApp.getDaoSession().getCollectModelDao()
                .queryBuilder()
                .where(CollectModelDao.Properties.UserJid.eq(userJidBare))
                .where(CollectModelDao.Properties.ChatJid.eq(chatJid))
                .where(CollectModelDao.Properties.Msg_id.eq(msgid))
                .list();

        if (list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Deletes every row with this timestamp directly in the database; entity objects loaded
     * earlier are not detached from the session cache.
     */
    public static void deleteCollect(String timeStamp) {
        BaseApp.getDaoSession().getCollectModelDao().queryBuilder()
                .where(CollectModelDao.Properties.TimeStamp.eq(timeStamp))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * The track id is compared with the Msg_id column, with no user or chat filter.
     */
    public static CollectModel queryTrackId(String trackId) {
        List<CollectModel> list = BaseApp.getDaoSession().getCollectModelDao()
                .queryBuilder()
                .where(CollectModelDao.Properties.Msg_id.eq(trackId))
                .list();
        if (list.size() == 0) {
            return null;
        }
        return list.get(0);

    }

    /**
     * 收藏最大值(最大的time)
     */
    public static CollectModel getTimeStampFrist(String userJidBare, String chatJid) {
        // Sorting descending by TimeStamp makes element 0 the largest timestamp; returns null when
        // the chat has no collects.
        List<CollectModel> list = BaseApp.getDaoSession().getCollectModelDao().
                queryBuilder()
                .where(CollectModelDao.Properties.UserJid.eq(userJidBare))
                .where(CollectModelDao.Properties.ChatJid.eq(chatJid))
                .orderDesc(CollectModelDao.Properties.TimeStamp)
                .list();
        if (list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 收藏最小值(最小的time)
     */
    public static CollectModel getTimeStampEnd(String userJidBare, String chatJid) {
        // Ascending order puts the smallest timestamp first.
        List<CollectModel> list = BaseApp.getDaoSession().getCollectModelDao().
                queryBuilder()
                .where(CollectModelDao.Properties.UserJid.eq(userJidBare))
                .where(CollectModelDao.Properties.ChatJid.eq(chatJid))
                .orderAsc(CollectModelDao.Properties.TimeStamp)
                .list();
        if (list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 查询
     */
    public static List<CollectModel> queryCollectList(String userJidBare, String chatJidBare) {
        QueryBuilder<CollectModel> queryBuilder = BaseApp.getDaoSession().getCollectModelDao().
                queryBuilder();

        // The builder calls modify queryBuilder in place, so their return values need not be kept
        // before list() runs.
        queryBuilder
                .where(CollectModelDao.Properties.UserJid.eq(userJidBare))
                .where(CollectModelDao.Properties.ChatJid.eq(chatJidBare))
                .orderDesc(CollectModelDao.Properties.TimeStamp);

        List<CollectModel> list = queryBuilder.list();

        return list;
    }


    /**
     * 根据chatJid 删除所有的收藏
     */
    public static void deleteAll(String userJidBare, String chatJidBare) {
        // Removes the rows of one chat only; the single-argument overload removes all of the
        // user's rows.
        BaseApp.getDaoSession().getCollectModelDao().queryBuilder()
                .where(CollectModelDao.Properties.UserJid.eq(userJidBare))
                .where(CollectModelDao.Properties.ChatJid.eq(chatJidBare))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除用户所有的收藏
     */
    public static void deleteAll(String userJidBare) {
        BaseApp.getDaoSession().getCollectModelDao().queryBuilder()
                .where(CollectModelDao.Properties.UserJid.eq(userJidBare))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static List<CollectModel> queryMarkRecordLike(String userJid, String jid, String string) {
        // An empty search string returns null instead of an empty list, so callers need a null
        // check.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        // Resources are stripped from both JIDs before matching, so a full JID and its bare form
        // find the same rows.
        String userJidBare = JidFactory.deleteResource(userJid);
        String chatJidBare = JidFactory.deleteResource(jid);
        QueryBuilder<CollectModel> queryBuilder = BaseApp.getDaoSession().getCollectModelDao().
                queryBuilder();

        queryBuilder
                .where(CollectModelDao.Properties.UserJid.eq(userJidBare))
                .where(CollectModelDao.Properties.ChatJid.eq(chatJidBare))
                .where(CollectModelDao.Properties.Body.like("%" + string + "%"));
        return queryBuilder.list();
    }


    /**
     * 该用户下的全部收藏
     */
    public static List<CollectModel> queryAllCollectList(String userJidBare) {
        QueryBuilder<CollectModel> queryBuilder = BaseApp.getDaoSession().getCollectModelDao().
                queryBuilder();

        // Covers all chats of the user, newest timestamp first.
        queryBuilder
                .where(CollectModelDao.Properties.UserJid.eq(userJidBare))
                .orderDesc(CollectModelDao.Properties.TimeStamp);

        List<CollectModel> list = queryBuilder.list();

        return list;
    }


    /**
     * 该用户下的所有收藏的最早那一条
     */
    public static CollectModel getAllTimeStampEnd(String userJidBare) {
        // Same as getTimeStampEnd but across every chat of the user.
        List<CollectModel> list = BaseApp.getDaoSession().getCollectModelDao().
                queryBuilder()
                .where(CollectModelDao.Properties.UserJid.eq(userJidBare))
                .orderAsc(CollectModelDao.Properties.TimeStamp)
                .list();
        if (list.size() == 0) {
            return null;
        }
        return list.get(0);
    }
}
