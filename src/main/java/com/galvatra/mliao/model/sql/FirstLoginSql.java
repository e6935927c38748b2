/*
 * Answers whether users have logged in before by reading FirstLoginModel rows through greenDAO.
 * Each call is first offered to PatchProxy, whose supported result replaces the lookup.
 */
package com.galvatra.mliao.model.sql;

import android.support.annotation.NonNull;

import com.galvatra.mliao.model.FirstLoginModel;
import com.galvatra.mliao.model.FirstLoginModelDao;
import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FirstLoginSql {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 查找指定用户的登录时间
     *
     * @param usrJid
     * @return
     */
    public static FirstLoginModel query(@NonNull String usrJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{usrJid}, null, changeQuickRedirect, true, 3938, new Class[]{String.class}, FirstLoginModel.class);
        if (result.isSupported) {
            return (FirstLoginModel) result.result;
        }
        // load looks the row up by its primary key, with usrJid as the key value, and gives null
        // when no such row exists.
        return BaseApp.getDaoSession().getFirstLoginModelDao().load(usrJid);
    }

    /**
     * 判断指定用户是否存在
     *
     * @param usrJid
     * @return
     */
    public static boolean isExist(String usrJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{usrJid}, null, changeQuickRedirect, true, 3939, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Counts rows whose UsrJid equals the argument instead of loading an entity; any count
        // above zero means true.
        return BaseApp.getDaoSession().getFirstLoginModelDao().queryBuilder().where(FirstLoginModelDao.Properties.UsrJid.eq(usrJid)).count() > 0;
    }

    /**
     * 判断是否存在用户
     *
     * @return
     */
    public static boolean isUserExist() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3940, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // No filter is applied, so this is true as soon as the table holds a row for any user.
        return BaseApp.getDaoSession().getFirstLoginModelDao().queryBuilder().count() > 0;
    }
}
