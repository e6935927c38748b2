/*
 * Stores moment notices for each user, plus a push marker for each user holding a last pub id,
 * through the greenDAO session from BaseApp. save writes a notice pairing a user with a target.
 * queryUnRead reads the unread ones back, and readAll marks them read; readAll reuses queryUnRead,
 * so only unread rows are touched. The push marker is addressed by user jid: saveNoticePush writes
 * it, queryNoticePush loads it and deleteNoticePush removes it by that key.
 */
package com.galvatra.mliao.model.sql;

import com.galvatra.mliao.model.MomentNoticeModel;
import com.galvatra.mliao.model.MomentNoticeModelDao;
import com.galvatra.mliao.model.MomentPushModel;
import com.galvatra.mliao.ui.BaseApp;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MomentNoticeSql {

    public static void save(String userJid, String targetJid) {
        if (true) {
            MomentNoticeModel model = new MomentNoticeModel();
            model.setUserJid(userJid);
            model.setTargetJid(targetJid);
            model.save();
        }
    }

    /**
     * IsRead is compared with 0, the integer greenDAO stores for false. Ordering by Id descending
     * returns ids 3, 7, 5 as 7, 5, 3. No match gives an empty list.
     */
    public static List<MomentNoticeModel> queryUnRead(String userJid) {
        List<MomentNoticeModel> list;
        if (true) {
            list = BaseApp.getDaoSession().getMomentNoticeModelDao().queryBuilder()
                    .where(MomentNoticeModelDao.Properties.UserJid.eq(userJid))
                    .where(MomentNoticeModelDao.Properties.IsRead.eq(0))
                    .orderDesc(MomentNoticeModelDao.Properties.Id)
                    .list();
        }
        return list;
    }

    /**
     * Each unread row is flipped and written back one at a time with update(), so n unread notices
     * cost n separate writes.
     */
    public static void readAll(String userJid) {
        if (true) {
            List<MomentNoticeModel> list = queryUnRead(userJid);
            int length = list.size();
            for (int i = 0; i < length; i++) {
                MomentNoticeModel model = list.get(i);
                model.setIsRead(true);
                model.update();
            }
        }
    }

    /**
     * The marker pairs the user jid with the last pub id; queryNoticePush and deleteNoticePush
     * find it by userJid alone.
     */
    public static void saveNoticePush(String userJid, String lastPubId) {
        if (true) {
            MomentPushModel model = new MomentPushModel(userJid, lastPubId);
            model.save();
        }
    }

    public static void deleteNoticePush(String userJid) {
        if (true) {
            BaseApp.getDaoSession().getMomentPushModelDao().deleteByKey(userJid);
        }
    }

    /**
     * Returns null when no marker exists for the jid.
     */
    public static MomentPushModel queryNoticePush(String userJid){
        MomentPushModel momentPushModel;
        if(true){
            momentPushModel = BaseApp.getDaoSession().getMomentPushModelDao().load(userJid);
        }
        return momentPushModel;
    }

    /**
     * Clears every MomentNoticeModel row. Entities already loaded in the session stay cached, so a later
     * load may still return them.
     */
    public static void deleteAll() {
        if (true) {
            QueryBuilder<MomentNoticeModel> qb = BaseApp.getDaoSession().getMomentNoticeModelDao().queryBuilder();
            qb.buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }
}
