/*
 * Stores per-user rights as key/value rows identified by jid and right id, with lookups of one
 * right or all of a user's rights, and upserts that either insert a new row or overwrite the value
 * of the existing one.
 */
package com.galvatra.mliao.model.sql;

import android.text.TextUtils;
import android.util.Log;

import com.galvatra.mliao.model.RightModel;
import com.galvatra.mliao.model.RightModelDao;
import com.galvatra.mliao.ui.BaseApp;

import java.util.ArrayList;
import java.util.List;

public class RightSql {
    private static final String TAG = RightSql.class.getSimpleName();
    public static RightModel query(String jid,String rightKey){
        if (TextUtils.isEmpty(jid)||TextUtils.isEmpty(rightKey))return null;
        List<RightModel> infoList= BaseApp.getDaoSession().getRightModelDao().queryBuilder().
                where(RightModelDao.Properties.Jid.eq(jid)).
                where(RightModelDao.Properties.RightId.eq(rightKey)).list();
        // Gives the first match, or null when nothing matches; null also comes back early for an
        // empty jid or key.
        return (infoList==null||infoList.size()==0)? null:infoList.get(0);
    }

    public static List<RightModel> queryAll(String jid){
        // An empty jid gives null, while a jid with no rights gives an empty list.
        if (TextUtils.isEmpty(jid)) return null;
        List<RightModel> infoList= BaseApp.getDaoSession().getRightModelDao().queryBuilder()
                .where(RightModelDao.Properties.Jid.eq(jid))
                .orderAsc(RightModelDao.Properties.RightId).list();
        if (infoList == null){
            infoList = new ArrayList<>();
        }
        return infoList;
    }

    public static void save(String jid,String rightKey,String rightValue) {
        Log.e(TAG,"jid:"+jid+" rightId:"+rightKey+" rightValue:"+rightValue);
        RightModel model=query(jid,rightKey);
        // Any miss, including the empty-jid or empty-key case where query returns null, inserts a
        // fresh row with whatever values were passed.
        if (model == null) {
            RightModel entityNew = new RightModel();
            entityNew.setRightValue(rightValue);
            entityNew.setRightId(rightKey);
            entityNew.setJid(jid);
            boolean insert=entityNew.save();
            Log.e(TAG,"insert:"+insert);
        } else {
            model.setRightValue(rightValue);
            // Only the value changes; jid and right id already match the stored row.
            BaseApp.getDaoSession().getRightModelDao().update(model);
        }
    }

    public static void save(RightModel entity) {
        Log.e(TAG,"jid:"+entity.getJid()+" rightId:"+entity.getRightId()+" rightValue:"+entity.getRightValue());
        RightModel model=query(entity.getJid(),entity.getRightId());
        if (model == null) {
            // The caller's object is never persisted itself; its fields are copied into a new
            // entity or onto the stored row.
            RightModel entityNew = new RightModel();
            entityNew.setRightValue(entity.getRightValue());
            entityNew.setRightId(entity.getRightId());
            entityNew.setJid(entity.getJid());
            boolean insert=entityNew.save();
            Log.e(TAG,"insert:"+insert);
        } else {
            model.setRightValue(entity.getRightValue());
            BaseApp.getDaoSession().getRightModelDao().update(model);
        }
    }
}
