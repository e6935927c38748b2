/*
 * Keeps one timed-deletion setting per user and target JID. save upserts through query(userJid,
 * chatJid), and delete removes that row when present. query(userJid, time) lists the user's
 * settings with a given time value.
 */
package com.valdator.mchatmessenger.model.sql;

import com.valdator.mchatmessenger.model.DeleteSettingModel;
import com.valdator.mchatmessenger.model.DeleteSettingModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.List;

public class DeleteSettingSql {

    /**
     * Overloaded with query(String, String); passing an int as the second argument selects this
     * time-based list query.
     */
    public static List<DeleteSettingModel> query(String userJid, int time) {

        return BaseApp.getDaoSession().getDeleteSettingModelDao().queryBuilder()
                .where(DeleteSettingModelDao.Properties.UserJid.eq(userJid))
                .where(DeleteSettingModelDao.Properties.Time.eq(time))
                .list();
    }

    public static DeleteSettingModel query(String userJid, String chatJid) {
        List<DeleteSettingModel> list = BaseApp.getDaoSession().getDeleteSettingModelDao().queryBuilder()
                .where(DeleteSettingModelDao.Properties.UserJid.eq(userJid))
                .where(DeleteSettingModelDao.Properties.TargetJid.eq(chatJid))
                .list();

        if (list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    public static void save(String userJid, String targetJid, int time) {
        DeleteSettingModel model = query(userJid, targetJid);
        // A new row gets its user and target set once; the time is then set on new and existing
        // rows alike before save.
        if (model == null){
            model = new DeleteSettingModel();
            model.setUserJid(userJid);
            model.setTargetJid(targetJid);
        }
        model.setTime(time);
        model.save();
    }

    public static void delete(String userJid, String chatJid) {
        DeleteSettingModel model = query(userJid, chatJid);
        // A missing row is ignored, so deleting twice does nothing the second time.
        if (model != null) {
            model.delete();
        }
    }
}
