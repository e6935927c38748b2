/*
 * Keeps lock password records per jid and password type: save merges into the record found by
 * query(jid, int), and delete removes the record that query finds. The string-typed query groups
 * PswType values 1 to 4 under "type_gesture" and 5 to 8 under "type_password".
 */
package com.galvatra.mliao.model.sql;

import android.text.TextUtils;

import com.galvatra.mliao.model.LockPswModel;
import com.galvatra.mliao.model.LockPswModelDao;
import com.galvatra.mliao.ui.BaseApp;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 锁密码数据库操作类.
 */
public class LockPswSql {

    /**
     * 插入, 已存在则更新密码.
     *
     * @param newsModel 锁密码记录
     */
    public static void save(LockPswModel newsModel) {

        // Looks up by the incoming record's jid and type; an empty jid gives null here, so such a
        // record is always saved as new.
        LockPswModel model = query(newsModel.getJid(), newsModel.getPswType());
        if (model == null) {
            newsModel.save();
        } else {
            // An empty new password keeps the stored one, but the existing row is still updated.
            if (!TextUtils.isEmpty(newsModel.getLockPsw())) {
                model.setLockPsw(newsModel.getLockPsw());
            }
            model.update();
        }
    }


    /**
     * 查询单条记录
     *
     * @param jid  the jid
     * @param type 密码类型
     * @return 匹配的密码记录, 没有则返回null
     */
    public static LockPswModel query(String jid, int type) {
        if (TextUtils.isEmpty(jid)) {
            return null;
        }
        // Fetches every record for the jid and filters by type in memory; the first record with
        // that type is returned.
        List<LockPswModel> models = BaseApp.getDaoSession().getLockPswModelDao()
                .queryBuilder().where(LockPswModelDao.Properties.Jid.eq(jid)).list();
        if (models != null && models.size() != 0) {
            for (LockPswModel lockPswModel :
                    models) {
                if (lockPswModel.getPswType() == type) {
                    return lockPswModel;
                }
            }
        }
        return null;
    }

    /**
     * 删除单条记录
     *
     * @param jid  the jid
     * @param type 密码类型
     */
    public static void delete(String jid, int type) {
        // Does nothing when no record matches.
        LockPswModel lockPswModel = query(jid, type);
        if (lockPswModel != null) {
            lockPswModel.delete();
        }
    }

    /**
     * 查询某个目标的所有记录
     *
     * @return list 密码记录
     */
    public static List<LockPswModel> query(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return null;
        }
        List<LockPswModel> models = BaseApp.getDaoSession().getLockPswModelDao()
                .queryBuilder().where(LockPswModelDao.Properties.Jid.eq(jid)).list();
        // An empty list when the jid has no records; null only for an empty jid.
        return models;
    }

    /**
     * 查询某个目标的所有密码
     *
     * @return list 密码记录
     */
    public static List<LockPswModel> query(String jid, String type) {
        if (TextUtils.isEmpty(jid)) {
            return null;
        }
        QueryBuilder<LockPswModel> builder = BaseApp.getDaoSession().getLockPswModelDao()
                .queryBuilder().where(LockPswModelDao.Properties.Jid.eq(jid));
        // Any other type string adds no type condition, so all records for the jid are returned.
        if (type.equals("type_gesture")) {
            builder.whereOr(LockPswModelDao.Properties.PswType.eq(1), LockPswModelDao.Properties.PswType.eq(2), LockPswModelDao.Properties.PswType.eq(3), LockPswModelDao.Properties.PswType.eq(4));
        } else if (type.equals("type_password")) {
            builder.whereOr(LockPswModelDao.Properties.PswType.eq(5), LockPswModelDao.Properties.PswType.eq(6), LockPswModelDao.Properties.PswType.eq(7), LockPswModelDao.Properties.PswType.eq(8));
        }
        return builder.list();
    }
}
