/*
 * Static helpers that save IntrusionModel records and query or delete them through the greenDAO
 * session from BaseApp. Two queries fetch records not yet uploaded: login failures (type "1")
 * filtered further to the current account, and unlock failures (type "2") for every account. Both
 * keep only rows that have a thumbnail path. The general query can limit by count and by account,
 * and it returns the newest records first.
 */
package com.valdator.mchatmessenger.model;

import android.text.TextUtils;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class IntrusionSql {

    // 保存入侵者信息
    public static void saveIntrusions(List<IntrusionModel> users) {
        // A null list is treated as empty; null elements are skipped by saveIntrusion.
        int size = users != null ? users.size() : 0;
        for (int i = 0; i < size; i++) {
            IntrusionSql.saveIntrusion(users.get(i));
        }
    }

    public static void saveIntrusion(IntrusionModel user) {
        if (user != null) {
            // Storage is delegated to the model's own save method from BaseModel.
            user.save();
        }
    }
    public static List<IntrusionModel> query(Integer limit) {
        // No account filter, so records of every account are returned.
        return query(limit,null);
    }

    /**
     * 查询当前账号下所有的未上传的登录入侵者
     */
    public static List<IntrusionModel> queryLoginUnUpload() {
        UserModel userModel = UserSql.queryUser(Variables.getInstance().getJid());
        List<IntrusionModel> intrusionModels;
        // Returns null, not an empty list, when the current jid has no stored user.
        if (userModel == null)
            return null;
        QueryBuilder<IntrusionModel> qb = BaseApp.getDaoSession().getIntrusionModelDao().queryBuilder();
        qb.where(IntrusionModelDao.Properties.HasUpload.eq(0));//未上传
        qb.where(IntrusionModelDao.Properties.Fail_type.eq("1"));//登录
        qb.where(IntrusionModelDao.Properties.ThumbNailPath.notEq(""));//有缩略图
        // The SQL filter is not tied to an account; the loop below keeps only rows matching the
        // current user.
        intrusionModels = qb.list();
        List<IntrusionModel> tem = new ArrayList<>();
        for (IntrusionModel model : intrusionModels) {
            String userId = userModel.getUser_id();
            String tel = userModel.getTel();
            String username = model.getUser_name();
            //当前账号id不为空，且入侵者中的账号和当前账号相同
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(username) && userId.equals(username)) {
                tem.add(model);
                continue;
            }
            //当前手机号不为空，且当前手机号包含入侵者中的账号
            if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(username) && tel.contains(username)) {
                tem.add(model);
            }
        }
        return tem;
    }

    /**
     * 查询所有的未上传的解锁入侵者
     */
    public static List<IntrusionModel> queryLockUnUpload() {
        List<IntrusionModel> intrusionModels;
        QueryBuilder<IntrusionModel> qb = BaseApp.getDaoSession().getIntrusionModelDao().queryBuilder();
        qb.where(IntrusionModelDao.Properties.HasUpload.eq(0));
        // Unlike the login query, unlock failures are not filtered by account.
        qb.where(IntrusionModelDao.Properties.Fail_type.eq("2"));
        qb.where(IntrusionModelDao.Properties.ThumbNailPath.notEq(""));
        intrusionModels = qb.list();

        return intrusionModels;
    }

    public static List<IntrusionModel> query(Integer limit,String jid) {
        List<IntrusionModel> intrusionModels;
        QueryBuilder<IntrusionModel> qb = BaseApp.getDaoSession().getIntrusionModelDao().queryBuilder();
        // A null limit returns every matching row.
        if (limit != null)
            qb.limit(limit);
        // A null or empty jid returns rows for all accounts.
        if (!TextUtils.isEmpty(jid))
            qb.where(IntrusionModelDao.Properties.UserJid.eq(jid));
        // create_time is a string column, so "newest" means the highest value in text order.
        qb.orderDesc(IntrusionModelDao.Properties.Create_time);
        intrusionModels = qb.list();
        if(intrusionModels != null){
             intrusionModels.size();
        }
        return intrusionModels;
    }

    public static void deleteIntrusinss(){
        // Deletes every row in the table; any entities already loaded stay cached in the DAO's
        // identity scope.
        BaseApp.getDaoSession().getIntrusionModelDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
