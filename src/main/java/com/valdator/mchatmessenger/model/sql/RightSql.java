/*
 * Keeps right values keyed by jid plus RightId. query finds one stored row, and queryAll lists all
 * rows of a jid. Both save overloads update the value in place when the pair exists, or insert a
 * new row otherwise, so repeated saves of one pair change a single row.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;
import android.util.Log;

import com.valdator.mchatmessenger.model.RightModel;
import com.valdator.mchatmessenger.model.RightModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.ArrayList;
import java.util.List;

public class RightSql {
    private static final String TAG = "RightSql";

    /**
     * Returns null for empty inputs or no match; when several rows share the pair, the first is
     * returned.
     */
    public static RightModel query(String jid, String id) {
        if (TextUtils.isEmpty(jid) || TextUtils.isEmpty(id)) {
            return null;
        }
        List<RightModel> rightModels = BaseApp.getDaoSession().getRightModelDao()
                .queryBuilder()
                .where(RightModelDao.Properties.Jid.eq(jid))
                .where(RightModelDao.Properties.RightId.eq(id))
                .list();
        RightModel rightModel = null;
        if (rightModels == null || rightModels.size() == 0) {
        } else {
            rightModel = rightModels.get(0);
        }
        return rightModel;
    }

    /**
     * Returns null for an empty jid, and otherwise a non-null list sorted by ascending RightId.
     */
    public static List<RightModel> queryAll(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return null;
        }
        List<RightModel> rightModels = BaseApp.getDaoSession().getRightModelDao()
                .queryBuilder()
                .where(RightModelDao.Properties.Jid.eq(jid))
                .orderAsc(RightModelDao.Properties.RightId)
                .list();
        if (rightModels == null) {
            rightModels = new ArrayList<>();
        }
        return rightModels;
    }

    /**
     * 　保存数据
     *
     * @param jid
     * @param id
     * @param value
     */
    public static void save(String jid, String id, String value) {
        Log.e(TAG, "jid:" + jid + " rightId:" + id + " rightValue:" + value);
        RightModel rightModel = query(jid, id);
        if (rightModel == null) {
            rightModel = new RightModel();
            rightModel.setRightValue(value);
            rightModel.setRightId(id);
            rightModel.setJid(jid);

            //插入数据
            boolean success = rightModel.save();
            Log.e(TAG, "insert:" + success);
        } else {
            // Only the value changes; jid and rightId already match the lookup.
            rightModel.setRightValue(value);
            //更新数据
            BaseApp.getDaoSession().getRightModelDao().update(rightModel);
        }
    }
    /**
     * 　保存数据
     *
     * @param model
     */
    public static void save(RightModel model) {
        // model must be non-null, since its getters are called here.
        Log.e(TAG, "jid:" + model.getJid() + " rightId:" + model.getRightId() + " rightValue:" + model.getRightValue());
        RightModel rightModel = query(model.getJid(), model.getRightId());
        if (rightModel == null) {
            // A new RightModel is built instead of saving the caller's object. Only jid, rightId
            // and value are copied, and the passed model itself stays unsaved.
            rightModel = new RightModel();
            rightModel.setRightValue(model.getRightValue());
            rightModel.setRightId(model.getRightId());
            rightModel.setJid(model.getJid());

            //插入数据
            boolean success = rightModel.save();
            Log.e(TAG, "insert:" + success);
        } else {
            rightModel.setRightValue(model.getRightValue());
            //更新数据
            BaseApp.getDaoSession().getRightModelDao().update(rightModel);
        }
    }

}
