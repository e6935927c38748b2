/*
 * Saves and loads service account records, with the account string as the lookup key.
 */
package com.galvatra.mliao.model.sql;

import android.text.TextUtils;

import com.galvatra.mliao.model.MChatServiceModel;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.AppUtils;

/**
 * 服务号表操作类.
 */
public class MChatServiceSql {

    /**
     * 插入.
     */
    public static void save(String account,String name, String image, String desc) {
        // The image URL goes through AppUtils.replaceUrl before it is stored.
        MChatServiceModel model = new MChatServiceModel();
        model.setAccount(account);
        model.setImage(AppUtils.replaceUrl(image));
        model.setIntroduce(desc);
        model.setName(name);
        model.save();
    }
    public static MChatServiceModel query(String account) {
        // An empty account returns null; otherwise the load uses the account as primary key and
        // gives null when absent.
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        return BaseApp.getDaoSession().getMChatServiceModelDao().load(account);
    }
}
