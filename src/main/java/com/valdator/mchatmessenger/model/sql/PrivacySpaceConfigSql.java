/*
 * Reads and writes per-user privacy-space settings. query returns the stored row for a jid or,
 * when there is none, a fresh default from ofInit(). save uses that id-less default to choose
 * between inserting the given model and copying its fields onto the stored row.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;
import android.util.Log;

import com.valdator.mchatmessenger.model.PrivacySpaceConfigModel;
import com.valdator.mchatmessenger.model.PrivacySpaceConfigModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.List;

public class PrivacySpaceConfigSql {
    private static final String TAG = "PrivacySpaceConfigSql";
    public static PrivacySpaceConfigModel query(String jid) {
        // An empty jid gives null, while an unknown jid gives the default object.
        if (TextUtils.isEmpty(jid)) {
            return null;
        }
        List<PrivacySpaceConfigModel> configModels = BaseApp.getDaoSession().getPrivacySpaceConfigModelDao()
                .queryBuilder()
                .where(PrivacySpaceConfigModelDao.Properties.UserJid.eq(jid))
                .list();
        // If several rows share a jid, only the first is used.
        if (configModels != null && configModels.size() > 0) {
            return configModels.get(0);
        }

        // 在数据不存在的情况下，初始化默认值
        return PrivacySpaceConfigModel.ofInit();
    }

    /**
     * 　保存或更新配置
     *
     * @param configModel
     */
    public static void save(PrivacySpaceConfigModel configModel) {
        // configModel must be non-null, since its getters are called here for the log.
        Log.e(TAG, "jid:" + configModel.getUserJid() + " type:" +
                configModel.getCamousflageGestureType() + " isOpen:" + configModel.getStatus());
        // query() hands back an unsaved ofInit() model, without id, for a jid with no stored row.
        PrivacySpaceConfigModel rightModel = query(configModel.getUserJid());
        // A null id marks the unsaved default, so the caller's configModel itself is saved as a
        // new row.
        if (rightModel == null || rightModel.getId() == null) {
            //插入数据
            boolean success = configModel.save();
            Log.e(TAG, "insert:" + success);
        } else {
            // Only these three fields are copied onto the stored row; the caller's object stays
            // unsaved in this branch.
            rightModel.setCamousflageGestureType(configModel.getCamousflageGestureType());
            rightModel.setStatus(configModel.getStatus());
            rightModel.setCamousflageBubbleType(configModel.getCamousflageBubbleType());
            //更新数据
            BaseApp.getDaoSession().getPrivacySpaceConfigModelDao().update(rightModel);
        }
    }
}
