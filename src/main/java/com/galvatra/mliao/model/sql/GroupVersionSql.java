/*
 * Stores and reads one group version string per user, with the user id as the record key.
 */
package com.galvatra.mliao.model.sql;

import android.text.TextUtils;

import com.galvatra.mliao.model.UserGroupVersionModel;
import com.galvatra.mliao.ui.BaseApp;

/**
 * 用户群版本的表操作类
 */
public class GroupVersionSql {


    /**
     * 查询
     *
     * @param userId 用户id
     * @return 群版本的对象实体
     */
    public static UserGroupVersionModel query(String userId) {
        // An empty id returns null; otherwise the primary-key load gives null when no version is
        // stored.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return BaseApp.getDaoSession().getUserGroupVersionModelDao().load(userId);
    }

    /**
     * 插入
     *
     * @param userId  用户id
     * @param version 版本号
     */
    public static void save(String userId, String version) {
        // Builds a fresh entity from userId and version without reading the stored row first.
        UserGroupVersionModel model = new UserGroupVersionModel(userId, version);
        model.save();
    }
}
