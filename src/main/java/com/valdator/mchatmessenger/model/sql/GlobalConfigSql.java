/*
 * Reads and writes a user's GlobalConfigModel row, which holds burn-after-reading time and the
 * openGlobalBurnKeepLocal, openGlobalRetreat and openGlobalScreenshots flags.
 */
package com.valdator.mchatmessenger.model.sql;

import com.valdator.mchatmessenger.model.GlobalConfigModel;
import com.valdator.mchatmessenger.model.GlobalConfigModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

/**
 * 对表 GlobalConfigModel 的操作封装，关于Global的选项属于用户个人的选项
 */
public class GlobalConfigSql {
    /**
     * limit(1) keeps unique() from failing when the user has several rows; it returns the first
     * row, or null when none exists.
     */
    public static GlobalConfigModel querySingle(String userId) {
        return (GlobalConfigModel) BaseApp.getDaoSession().getGlobalConfigModelDao()
                .queryBuilder()
                .where(GlobalConfigModelDao.Properties.UserJid.eq(userId))
                .limit(1)
                .unique();
    }

    /**
     * 存储 GlobalConfigModel
     */
    public static boolean saveOrUpdate(String userId, long burnAfterReadingTime, boolean openGlobalBurnKeepLocal, boolean openGlobalRetreat, boolean openGlobalScreenshots) {
        // A fresh model is built from the arguments on each call rather than loading querySingle's
        // row, and the result is whatever model.save() returns.
        GlobalConfigModel globalConfigModel = new GlobalConfigModel();
        globalConfigModel.setUserJid(userId);
        globalConfigModel.setBurnAfterReadingTime(burnAfterReadingTime);
        globalConfigModel.setOpenGlobalBurnKeepLocal(openGlobalBurnKeepLocal);
        globalConfigModel.setOpenGlobalRetreat(openGlobalRetreat);
        globalConfigModel.setOpenGlobalScreenshots(openGlobalScreenshots);
        return saveOrUpdate(globalConfigModel);
    }

    public static boolean saveOrUpdate(GlobalConfigModel model) {
        return model.save();
    }
}
