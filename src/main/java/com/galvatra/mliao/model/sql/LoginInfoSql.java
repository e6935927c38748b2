/*
 * Keeps the login record under the fixed key 1L: save stores the jid, with its resource removed by
 * JidFactory, together with the secret, and query loads that same key.
 */
package com.galvatra.mliao.model.sql;

import android.support.annotation.Nullable;

import com.galvatra.mliao.model.LoginInfoModel;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.xmpp.factory.JidFactory;

/**
 * 用户登陆的数据库表 操作类
 */
public class LoginInfoSql {
    /**
     * 插入登录信息
     *
     * @param jid    我的jid
     * @param secret 密码
     */
    public static void save(String jid, String secret) {
        // The fixed id 1L means every save targets the record that query reads.
        LoginInfoModel model = new LoginInfoModel(1L, JidFactory.deleteResource(jid), secret);
        model.save();
    }

    /**
     * 查询登陆的信息
     *
     * @return 返回登录信息
     */
    @Nullable
    public static LoginInfoModel query() {
        return BaseApp.getDaoSession().getLoginInfoModelDao().load(1L);
    }


    /**
     * 删除.
     */
    public static void delete() {
        // Clears the whole table, not only key 1L.
        BaseApp.getDaoSession().getLoginInfoModelDao().deleteAll();
    }
}
