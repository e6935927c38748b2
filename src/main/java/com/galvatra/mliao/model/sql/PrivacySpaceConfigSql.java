/*
 * Reads and writes each user's privacy-space settings, one row per user jid; query falls back to
 * PrivacySpaceConfigModel.ofInit() when no row exists, and save uses that lookup to choose between
 * inserting the entity and updating the stored row.
 */
package com.galvatra.mliao.model.sql;

import android.text.TextUtils;
import android.util.Log;

import com.galvatra.mliao.model.PrivacySpaceConfigModel;
import com.galvatra.mliao.model.PrivacySpaceConfigModelDao;
import com.galvatra.mliao.ui.BaseApp;

import java.util.List;

public class PrivacySpaceConfigSql {
    private static final String TAG = PrivacySpaceConfigSql.class.getSimpleName();
    public static PrivacySpaceConfigModel query(String jid) {
        if (TextUtils.isEmpty(jid))return null;
        List<PrivacySpaceConfigModel> infoList= BaseApp.getDaoSession().getPrivacySpaceConfigModelDao().queryBuilder().where(PrivacySpaceConfigModelDao.Properties.UserJid.eq(jid)).list();
        // If several rows share the jid, the first one returned wins.
        if (infoList!=null&&infoList.size()>0){
            return infoList.get(0);
        }else{
            return PrivacySpaceConfigModel.ofInit();
        }
    }

    public static void save(PrivacySpaceConfigModel entity){
        // entity must be non-null, since it is dereferenced here before any check.
        Log.e(TAG,"jid:"+entity.getUserJid()+" type:"+entity.getCamousflageGestureType()+" isOpen:"+entity.getStatus());
        // query() returns null only for an empty jid; a jid without a stored row is inserted too,
        // since query() hands back an unsaved ofInit() model for it.
        PrivacySpaceConfigModel model=query(entity.getUserJid());
        if (model == null || model.getId() == null) {
            boolean insert=entity.save();
            Log.e(TAG,"insert:"+insert);
        } else {
            // On update only these three fields are copied onto the stored row; the passed entity
            // itself is not written.
            model.setCamousflageGestureType(entity.getCamousflageGestureType());
            model.setStatus(entity.getStatus());
            model.setCamousflageBubbleType(entity.getCamousflageBubbleType());
            BaseApp.getDaoSession().getPrivacySpaceConfigModelDao().update(model);
        }
    }
}
