/*
 * Static greenDAO helpers for the collect table. Each method first passes its arguments and a
 * fixed index to Robust's PatchProxy and returns the patched result when it is supported.
 * Otherwise it builds a query on the CollectModelDao from BaseApp's shared DaoSession. Chained
 * where calls are joined with AND, so a lookup narrows by user jid, chat jid, message id or
 * timestamp. Single-record methods take element 0 of the list and give null when nothing matches,
 * list methods sort by TimeStamp, and deletes run as one bulk SQL statement.
 */
package com.galvatra.mliao.model.sql;

import android.text.TextUtils;

import com.galvatra.mliao.model.CollectModel;
import com.galvatra.mliao.model.CollectModelDao;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CollectSql {
    private static final String TAG = "CollectSql";
    /**
     * Patch hook handed to PatchProxy by every method; the database is skipped only when
     * PatchProxy reports the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 通过时间戳查询收藏记录
     *
     * @param timeStamp 时间戳
     * @return 查到的记录
     */
    public static CollectModel queryTimeStamp(String timeStamp) {
        // The index 3920, the argument classes and the return class identify this method to the
        // patch; every method here uses its own index.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{timeStamp}, null, changeQuickRedirect, true, 3920, new Class[]{String.class}, CollectModel.class);
        if (result.isSupported) {
            return (CollectModel) result.result;
        }
        // All users and chats are searched; when several rows share the timestamp, nothing here
        // fixes their order, so which one comes first is up to the database.
        List<CollectModel> models = BaseApp.getDaoSession().getCollectModelDao().queryBuilder().where(CollectModelDao.Properties.TimeStamp.eq(timeStamp)).list();

        return models.size() == 0 ? null : models.get(0);
    }

    /**
     * 查询相关信息记录
     *
     * @param userJid jid
     * @return 查到的记录
     */
    public static CollectModel queryCollect(String userJid, String chatJid, String msgId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid, chatJid, msgId}, null, changeQuickRedirect, true, 3921, new Class[]{String.class, String.class, String.class}, CollectModel.class);
        if (result.isSupported) {
            return (CollectModel) result.result;
        }
        // The three conditions are joined with AND, so the record must belong to this user, this
        // chat and this message id; only the first match is returned.
        List<CollectModel> models = BaseApp.getDaoSession().getCollectModelDao().queryBuilder().where(CollectModelDao.Properties.UserJid.eq(userJid)).where(CollectModelDao.Properties.ChatJid.eq(chatJid)).where(CollectModelDao.Properties.Msg_id.eq(msgId)).list();

        return models.size() == 0 ? null : models.get(0);
    }

    /**
     * 根据时间戳删除某个收藏
     *
     * @param timeStamp 唯一标识
     */
    public static void deleteCollect(String timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{timeStamp}, null, changeQuickRedirect, true, 3922, new Class[]{String.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        // Removes every row carrying this timestamp in one statement; CollectModel objects already
        // loaded are not detached from the session.
        BaseApp.getDaoSession().getCollectModelDao().queryBuilder().where(CollectModelDao.Properties.TimeStamp.eq(timeStamp)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 通过消息ID查询收藏记录
     *
     * @param trackId 消息ID
     * @return 查到的记录
     */
    public static CollectModel queryTrackId(String trackId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{trackId}, null, changeQuickRedirect, true, 3923, new Class[]{String.class}, CollectModel.class);
        if (result.isSupported) {
            return (CollectModel) result.result;
        }
        // Matches on Msg_id alone, across every user and chat, so when two chats hold the same
        // message id the first row returned wins.
        List<CollectModel> models = BaseApp.getDaoSession().getCollectModelDao().queryBuilder().where(CollectModelDao.Properties.Msg_id.eq(trackId)).list();


        return models.size() == 0 ? null : models.get(0);
    }

    /***
     * 得到表中第一个收藏
     */
    public static CollectModel getTimeStampFrist(String userJid, String chatJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid, chatJid}, null, changeQuickRedirect, true, 3924, new Class[]{String.class, String.class}, CollectModel.class);
        if (result.isSupported) {
            return (CollectModel) result.result;
        }
        // Descending order puts the largest TimeStamp first, so this returns the newest collect of
        // the chat: stamps 100, 300 and 200 sort to 300, 200, 100, and 300 is returned.
        List<CollectModel> models = BaseApp.getDaoSession().getCollectModelDao().queryBuilder().where(CollectModelDao.Properties.UserJid.eq(userJid)).where(CollectModelDao.Properties.ChatJid.eq(chatJid)).orderDesc(CollectModelDao.Properties.TimeStamp).list();

        return models.size() == 0 ? null : models.get(0);
    }

    /***
     * 得到表中最后一个收藏
     */
    public static CollectModel getTimeStampEnd(String userJid, String chatJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid, chatJid}, null, changeQuickRedirect, true, 3925, new Class[]{String.class, String.class}, CollectModel.class);
        if (result.isSupported) {
            return (CollectModel) result.result;
        }
        // Ascending order returns the smallest TimeStamp, the oldest collect of the chat, the
        // mirror of getTimeStampFrist.
        List<CollectModel> models = BaseApp.getDaoSession().getCollectModelDao().queryBuilder().where(CollectModelDao.Properties.UserJid.eq(userJid)).where(CollectModelDao.Properties.ChatJid.eq(chatJid)).orderAsc(CollectModelDao.Properties.TimeStamp).list();

        return models.size() == 0 ? null : models.get(0);
    }

    /***
     * 得到收藏集合
     */
    public static List<CollectModel> queryCollectList(String userJid, String chatJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid, chatJid}, null, changeQuickRedirect, true, 3926, new Class[]{String.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        QueryBuilder<CollectModel> qb = BaseApp.getDaoSession().getCollectModelDao().queryBuilder();
        // Same filter and order as getTimeStampFrist, so that method's record is element 0 of this
        // list.
        qb.where(CollectModelDao.Properties.UserJid.eq(userJid)).where(CollectModelDao.Properties.ChatJid.eq(chatJid)).orderDesc(CollectModelDao.Properties.TimeStamp);
        return qb.list();

    }

    /***
     * 删除与指定好友的所有收藏
     *
     * @param friendJid
     * @param myJid
     */
    public static void deleteAll(String myJid, String friendJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{myJid, friendJid}, null, changeQuickRedirect, true, 3927, new Class[]{String.class, String.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        QueryBuilder<CollectModel> qb = BaseApp.getDaoSession().getCollectModelDao().queryBuilder();
        qb.where(CollectModelDao.Properties.UserJid.eq(myJid)).where(CollectModelDao.Properties.ChatJid.eq(friendJid));
        // Deletes every collect between the two jids in one statement; jids must match exactly,
        // since no resource is stripped here.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /***
     * 查询内容包含关键字的云标记记录
     * @param myJid
     * @param friendJid
     * @param keywords
     * @return
     */
    public static List<CollectModel> queryMarkRecordLike(String myJid, String friendJid, String keywords) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{myJid, friendJid, keywords}, null, changeQuickRedirect, true, 3928, new Class[]{String.class, String.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // An empty or null keyword gives null rather than an empty list, so callers must handle
        // both.
        if (TextUtils.isEmpty(keywords)) {
            return null;
        }
        // Only this query strips the resource from both jids before matching; the others in this
        // class compare the jids as given.
        String mJid = JidFactory.deleteResource(myJid);
        String fJid = JidFactory.deleteResource(friendJid);
        QueryBuilder<CollectModel> qb = BaseApp.getDaoSession().getCollectModelDao().queryBuilder();
        // The keyword is wrapped in % for a substring match: "abc" becomes "%abc%" and matches a
        // body of "xxabcyy"; a % or _ inside the keyword also acts as a LIKE wildcard.
        qb.where(CollectModelDao.Properties.UserJid.eq(mJid)).where(CollectModelDao.Properties.ChatJid.eq(fJid)).where(CollectModelDao.Properties.Body.like("%" + keywords + "%"));

        return qb.list();
    }

    /***
     * 得到收藏集合
     */
    public static List<CollectModel> queryAllCollectList(String userJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid}, null, changeQuickRedirect, true, 3929, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        QueryBuilder<CollectModel> qb = BaseApp.getDaoSession().getCollectModelDao().queryBuilder();
        // Like queryCollectList, but across all of the user's chats, newest first.
        qb.where(CollectModelDao.Properties.UserJid.eq(userJid)).orderDesc(CollectModelDao.Properties.TimeStamp);
        return qb.list();

    }

    /***
     * 得到表中最后一个收藏
     */
    public static CollectModel getAllTimeStampEnd(String userJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid}, null, changeQuickRedirect, true, 3930, new Class[]{String.class}, CollectModel.class);
        if (result.isSupported) {
            return (CollectModel) result.result;
        }
        // Ascending order, so this is the row with the smallest TimeStamp across all of this
        // user's chats.
        List<CollectModel> models = BaseApp.getDaoSession().getCollectModelDao().queryBuilder().where(CollectModelDao.Properties.UserJid.eq(userJid)).orderAsc(CollectModelDao.Properties.TimeStamp).list();

        return models.size() == 0 ? null : models.get(0);
    }
}
