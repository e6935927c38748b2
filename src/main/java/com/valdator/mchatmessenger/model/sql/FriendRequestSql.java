/*
 * Stores contact requests between a sender and a receiver JID, one row per from/to pair. save
 * normalizes both JIDs to bare form, then updates or creates the pair's row and stamps its time.
 * read sets IsRead to 0 on every request addressed to a JID, while save sets it to 1. queryTo
 * lists a receiver's requests with the highest id first, with optional type and read filters; the
 * delete methods remove requests by receiver or by sender-receiver pair.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.FriendRequestModel;
import com.valdator.mchatmessenger.model.FriendRequestModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 这里面存储的是 联系人申请的请求
 */
public class FriendRequestSql {

    public static long save(String from, String to, String type, String requestId, String msg, String timeStamp) {
        from = JidFactory.deleteResource(from);
        to = JidFactory.deleteResource(to);

        // The lookup ignores type, so a new request type for an existing pair overwrites that row
        // instead of adding another.
        List<FriendRequestModel> list = BaseApp.getDaoSession().getFriendRequestModelDao()
                .queryBuilder()
                .where(FriendRequestModelDao.Properties.From.eq(from))
                .where(FriendRequestModelDao.Properties.To.eq(to))
                .list();

        FriendRequestModel model;
        if (list != null && list.size() > 0) {
            model = list.get(0);

            // 若有相同申请类型 只更新状态

            if (type.equals(model.getType())) {
                model.setIsRead(1);
                model.update();
                // Returning 0 rather than the row id signals a repeat request; time, url and
                // content keep their previous values.
                return 0;
            }

            // 不相同 全部更新
            model.setType(type);
            model.setIsRead(1);
            // requestId is stored in the url field, and empty values keep the previous url and
            // content.
            if (!TextUtils.isEmpty(requestId)) {
                model.setUrl(requestId);
            }

            if (!TextUtils.isEmpty(msg)) {
                model.setContent(msg);
            }
        } else {
            model = new FriendRequestModel(from, to, type, requestId, msg);
            model.setIsRead(1);
        }

        if (TextUtils.isEmpty(timeStamp)) {
            model.setTime(System.currentTimeMillis());
        } else {
            try {
                // A non-numeric timestamp makes Long.valueOf throw and the exception is swallowed,
                // leaving time unchanged; e.g. "abc" keeps the old time on an existing row.
                model.setTime(Long.valueOf(timeStamp));
            } catch (Exception e) {
            }
        }

        // save writes the new or changed row, after which getId() holds its key.
        model.save();

        return model.getId();
    }

    public static List<FriendRequestModel> queryTo(String to) {
        return queryTo(to, null, null);
    }

    public static List<FriendRequestModel> queryTo(String to, String type, Integer isRead) {
        QueryBuilder<FriendRequestModel> queryBuilder = BaseApp.getDaoSession().getFriendRequestModelDao()
                .queryBuilder()
                .where(FriendRequestModelDao.Properties.To.eq(to));

        // A null or empty type and a null isRead skip those filters, which is how queryTo(to)
        // returns every request for to.
        if (!TextUtils.isEmpty(type)) {
            queryBuilder.where(FriendRequestModelDao.Properties.Type.eq(type));
        }

        if (isRead != null) {
            queryBuilder.where(FriendRequestModelDao.Properties.IsRead.eq(isRead));
        }

        queryBuilder.orderDesc(FriendRequestModelDao.Properties.Id);

        List<FriendRequestModel> list = queryBuilder.list();

        return list;
    }

    public static FriendRequestModel query(String from, String to, String type) {
        List<FriendRequestModel> list = BaseApp.getDaoSession().getFriendRequestModelDao()
                .queryBuilder()
                .where(FriendRequestModelDao.Properties.From.eq(from))
                .where(FriendRequestModelDao.Properties.To.eq(to))
                .where(FriendRequestModelDao.Properties.Type.eq(type))
                .list();

        if (list.size() > 0) {
            return list.get(0);
        }

        return null;
    }

    public static void delete(String jid) {
        BaseApp.getDaoSession().getFriendRequestModelDao().queryBuilder()
                .where(FriendRequestModelDao.Properties.To.eq(jid))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes only requests sent from chatJid to userJid; requests in the reverse direction are
     * kept.
     */
    public static void delete(String userJid, String chatJid) {

        BaseApp.getDaoSession().getFriendRequestModelDao().queryBuilder()
                .where(FriendRequestModelDao.Properties.From.eq(chatJid))
                .where(FriendRequestModelDao.Properties.To.eq(userJid))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void read(String jidBare) {
        List<FriendRequestModel> list = BaseApp.getDaoSession().getFriendRequestModelDao()
                .queryBuilder()
                .where(FriendRequestModelDao.Properties.To.eq(jidBare))
                .list();
        // Each row is saved separately, so this makes one write per request.
        for (int i = 0, z = list.size(); i < z; i++) {
            FriendRequestModel friendRequestModel = list.get(i);
            friendRequestModel.setIsRead(0);
            friendRequestModel.save();
        }
    }
}
