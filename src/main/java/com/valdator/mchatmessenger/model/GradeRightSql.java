/*
 * Static helpers that read, upsert and delete GradeRight rows through the DaoSession held by
 * BaseApp. A row is identified logically by the pair jid and grade. save first calls query with
 * that pair, then either inserts a fresh entity or updates the row it found. queryAll lists every
 * row of one jid sorted by grade name, and delete removes all rows of a jid.
 */
package com.valdator.mchatmessenger.model;

import android.text.TextUtils;
import android.util.Log;

import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.ArrayList;
import java.util.List;

public class GradeRightSql {

    private static final String TAG = GradeRightSql.class.getSimpleName();

    /**
     * Returns null when jid or grade is null or empty, or when no row matches. If several rows
     * share the pair, only the first one the query returns is used.
     */
    public static GradeRightModel query(String jid, String grade) {
        if (TextUtils.isEmpty(jid) || TextUtils.isEmpty(grade)) {
            return null;
        }
        List<GradeRightModel> list = BaseApp.getDaoSession().getGradeRightModelDao().queryBuilder()
                .where(GradeRightModelDao.Properties.Jid.eq(jid))
                .where(GradeRightModelDao.Properties.Grade.eq(grade))
                .list();
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    /**
     * A null or empty jid gives null, but any other jid gives a list that may be empty, so callers
     * must handle both cases.
     */
    public static List<GradeRightModel> queryAll(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return null;
        }
        List<GradeRightModel> list = BaseApp.getDaoSession().getGradeRightModelDao().queryBuilder()
                .where(GradeRightModelDao.Properties.Jid.eq(jid))
                .orderAsc(GradeRightModelDao.Properties.Grade)
                .list();
        return list == null ? new ArrayList<GradeRightModel>() : list;
    }

    public static void save(GradeRightModel model) {
        Log.e(TAG, "grade:" + model.getGrade() + " exprite:" + model.getExpire());
        // query returns null when jid or grade is empty, so such a model always goes to the insert
        // branch.
        GradeRightModel queryModel = query(model.getJid(), model.getGrade());
        if (queryModel == null) {
            // The new entity copies every field except id, so the insert gets a fresh
            // autoincrement key rather than the caller's id.
            queryModel = new GradeRightModel();
            queryModel.setGrade(model.getGrade());
            queryModel.setActive_time(model.getActive_time());
            queryModel.setEnable(model.getEnable());
            queryModel.setExpire(model.getExpire());
            queryModel.setExpire_time(model.getExpire_time());
            queryModel.setRight(model.getRight());
            queryModel.setJid(model.getJid());
            // The result is only logged; the caller gets no signal if the insert fails.
            boolean isSuccess = queryModel.save();
            Log.e(TAG, "insert:" + isSuccess);
        } else {
            queryModel.setGrade(model.getGrade());
            queryModel.setActive_time(model.getActive_time());
            queryModel.setEnable(model.getEnable());
            queryModel.setExpire(model.getExpire());
            queryModel.setExpire_time(model.getExpire_time());
            queryModel.setRight(model.getRight());
            queryModel.setJid(model.getJid());
            // update finds the row by the id that the query filled in.
            BaseApp.getDaoSession().getGradeRightModelDao().update(queryModel);
        }
    }

    public static void delete(String jid) {
        // Removes all rows for the jid with one SQL DELETE. Entity objects already loaded into the
        // session are left as they are.
        BaseApp.getDaoSession().getGradeRightModelDao().queryBuilder().where(GradeRightModelDao.Properties.Jid.eq(jid)).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
