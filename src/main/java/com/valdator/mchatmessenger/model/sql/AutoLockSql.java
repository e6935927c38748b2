/*
 * Keeps one lock-settings row per user JID, holding auto-lock time, lock validity time, background
 * image and lock status. Each save variant looks the row up through query. If no row exists, it
 * creates one with only its own field set; otherwise it updates just that field, so the other
 * variants' fields are left alone. queryExternal falls back to AutoLockModel.ofInit() when no row
 * exists, while queryExternalOrNull exposes the raw lookup.
 */
package com.valdator.mchatmessenger.model.sql;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.AutoLockModel;
import com.valdator.mchatmessenger.model.AutoLockModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.List;

public class AutoLockSql {


    public static void save(String jid, int autoLockTime) {
        AutoLockModel model = query(jid);
        if (model == null) {
            model = new AutoLockModel();
            model.setUserJid(jid);
            model.setAutoLockTime(autoLockTime);
            model.save();
        } else {
            model.setAutoLockTime(autoLockTime);
            model.update();
        }
    }


    public static void saveEffective(String jid, int validTime) {
        AutoLockModel model = query(jid);
        if (model == null) {
            model = new AutoLockModel();
            model.setUserJid(jid);
            model.setLockValidTime(validTime);
            model.save();
        } else {
            model.setLockValidTime(validTime);
            model.update();
        }
    }



    public static void save(String jid, String bgImg) {
        AutoLockModel model = query(jid);
        if (model == null) {
            model = new AutoLockModel();
            model.setUserJid(jid);
            model.setBgImg(bgImg);
            // A row first created by the background setter gets an auto-lock time of -1 rather
            // than the field's default.
            model.setAutoLockTime(-1);
            model.save();
        } else {
            model.setBgImg(bgImg);
            model.update();
        }
    }

    /**
     * Returns the first row for the JID, or null when there is none; any further rows for the same
     * JID are ignored.
     */
    private static AutoLockModel query(String jid) {
        List<AutoLockModel> list = BaseApp.getDaoSession().getAutoLockModelDao().queryBuilder()
                .where(AutoLockModelDao.Properties.UserJid.eq(jid)).list();
        if (list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    public static AutoLockModel queryExternal(String jid) {
        AutoLockModel model = query(jid);
        if (model == null) {
            model = AutoLockModel.ofInit();
        }
        return model;
    }

    public static AutoLockModel queryExternalOrNull(String jid) {
        return query(jid);
    }


    public static void save(AutoLockModel model) {
        model.save();
    }

    public static void deleteAll() {
        BaseApp.getDaoSession().getAutoLockModelDao().deleteAll();
    }

    /**
     * Resets lock status to 0 for the current user taken from Variables; when the user has no row,
     * the ofInit fallback is what gets saved, so this call can create the row.
     */
    public static void initLockStatus() {

        AutoLockModel model = queryExternal(Variables.getInstance().getJid());
        if (model != null) {
            model.setLockStatus(0);
            AutoLockSql.save(model);
        }

    }

}
