/*
 * Manages lock-password rows keyed by a user jid and an integer password type, through the shared
 * greenDAO session. The single-row lookup fetches every row of the user and picks the first whose
 * type matches in Java; save, delete and hasLockPwd all build on it. The string-typed query
 * selects groups of types instead: "type_gesture" gives types 1 to 4 and "type_password" types 5
 * to 8.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.LockPswModel;
import com.valdator.mchatmessenger.model.LockPswModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class LockPswSql {

    public static void save(LockPswModel model){
        // When a row for this jid and type exists, the passed model is not stored itself; only a
        // non-empty password is copied onto the existing row, so an empty one leaves the stored
        // password unchanged.
        LockPswModel pswModel = query(model.getJid(), model.getPswType());
        if (pswModel == null){
            model.save();
        }else{
            if(!TextUtils.isEmpty(model.getLockPsw())) {
                pswModel.setLockPsw(model.getLockPsw());
            }
            pswModel.update();
        }
    }

    public static LockPswModel query(String user, int pswType){
        if (TextUtils.isEmpty(user)) return null;
        List<LockPswModel> list = BaseApp.getDaoSession().getLockPswModelDao().queryBuilder()
                .where(LockPswModelDao.Properties.Jid.eq(user)).list();
        if (list == null || list.size() == 0){
            return null;
        }else{
            // Returns the first row of the wanted type, or null when none of the user's rows has
            // it.
            for(LockPswModel model : list){
                if (model.getPswType() == pswType){
                    return model;
                }
            }
            return null;
        }
    }

    public static Boolean hasLockPwd(String user) {
        // Type 1 is checked first and type 5 only when no type-1 row exists, so a type-1 row with
        // an empty password gives false even if a type-5 password is set.
        LockPswModel lockPswModel = query(user, 1);
        if (lockPswModel == null) {
            LockPswModel lockPsModels = query(user, 5);
            if (lockPsModels == null) {
                return false;
            }
            if (TextUtils.isEmpty(lockPsModels.getLockPsw())) {
                return false;
            } else {
                return true;
            }
        } else {
            if (TextUtils.isEmpty(lockPswModel.getLockPsw())) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static void delete(String jid, int pswType){
        // Removes at most one row, the first of this type.
        LockPswModel model = query(jid, pswType);
        if (model != null){
            model.delete();
        }
    }

    public static void deleteAll() {
        BaseApp.getDaoSession().getLockPswModelDao().deleteAll();
    }

    public static List<LockPswModel> query(String user){
        if (TextUtils.isEmpty(user)) return null;
        return BaseApp.getDaoSession().getLockPswModelDao().queryBuilder()
                .where(LockPswModelDao.Properties.Jid.eq(user)).list();
    }

    public static List<LockPswModel> query(String user, String type){
        if (TextUtils.isEmpty(user)) return null;
        QueryBuilder<LockPswModel> queryBuilder = BaseApp.getDaoSession().getLockPswModelDao().queryBuilder()
                .where(LockPswModelDao.Properties.Jid.eq(user));
        // type must be non-null; any other string adds no type condition and returns all the
        // user's rows, as query(String) does.
        if(type.equals("type_gesture")) {
            queryBuilder.whereOr(LockPswModelDao.Properties.PswType.eq(1),
                    LockPswModelDao.Properties.PswType.eq(2),
                    LockPswModelDao.Properties.PswType.eq(3),
                    LockPswModelDao.Properties.PswType.eq(4));
        }else if(type.equals("type_password")){
            queryBuilder.whereOr(LockPswModelDao.Properties.PswType.eq(5),
                    LockPswModelDao.Properties.PswType.eq(6),
                    LockPswModelDao.Properties.PswType.eq(7),
                    LockPswModelDao.Properties.PswType.eq(8));
        }

        return queryBuilder.list();

    }
}
