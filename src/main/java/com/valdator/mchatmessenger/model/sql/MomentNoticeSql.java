/*
 * Stores and reads moment notice rows (MomentNoticeModel) and per-user push records
 * (MomentPushModel) through greenDAO. Notices are listed unread, highest Id first, and marked read
 * one at a time. Push records are loaded and deleted by userJid as the key.
 */
package com.valdator.mchatmessenger.model.sql;

import com.valdator.mchatmessenger.model.MomentNoticeModel;
import com.valdator.mchatmessenger.model.MomentNoticeModelDao;
import com.valdator.mchatmessenger.model.MomentPushModel;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.List;

public class MomentNoticeSql {
    public static void save(String userJid, String targetJid) {
        MomentNoticeModel newsModel = new MomentNoticeModel();
        newsModel.setUserJid(userJid);
        newsModel.setTargetJid(targetJid);
        newsModel.save();
    }

    /**
     * 获取未读的动态提醒记录
     */
    public static List<MomentNoticeModel> queryUnRead(String userJid) {
        return BaseApp.getDaoSession().getMomentNoticeModelDao().queryBuilder()
                .where(MomentNoticeModelDao.Properties.UserJid.eq(userJid))
                .where(MomentNoticeModelDao.Properties.IsRead.eq(0))
                .orderDesc(MomentNoticeModelDao.Properties.Id)
                .list();
    }

    /**
     * 置未读动态消息提醒记录为已读
     */
    public static void readAll(String userJid) {
        // Reuses queryUnRead and updates each notice separately, without a transaction.
        List<MomentNoticeModel> list = queryUnRead(userJid);
        int count = list.size();
        MomentNoticeModel model;
        for (int i = 0; i < count; i++) {
            model = list.get(i);
            model.setIsRead(true);
            model.update();
        }
    }

    /**
     * 保存动态推送记录
     *
     * @param userJid 当前登录的用户Jid
     */
    public static void saveNoticePush(String userJid, String pushJid) {
        MomentPushModel pushModel = new MomentPushModel(userJid, pushJid);
        pushModel.save();
    }

    /**
     * 删除动态推送记录
     *
     * @param userJid 当前登录的用户Jid
     */
    public static void deleteNoticePush(String userJid) {
        BaseApp.getDaoSession().getMomentPushModelDao().deleteByKey(userJid);
    }

    /**
     * 获取动态推送记录
     *
     * @param userJid 当前登录的用户Jid
     */
    public static MomentPushModel queryNoticePush(String userJid) {
        // load and deleteByKey both treat userJid as the primary key, so each user has at most one
        // push record.
        return BaseApp.getDaoSession().getMomentPushModelDao().load(userJid);
    }

    /**
     * Clears notices for all users while leaving push records untouched.
     */
    public static void deleteAll() {
        BaseApp.getDaoSession().getMomentNoticeModelDao().queryBuilder().buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
