/*
 * Writes and reads service-account records built from account, name, image, introduction and type,
 * loading them by account as primary key.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.MChatServiceModel;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.AppUtils;

public class MChatServiceSql {

    public static void save(String account, String name,
                            String image, String introduce, int type){
        MChatServiceModel model = new MChatServiceModel();
        model.setAccount(account);
        // The image is stored after AppUtils.replaceUrl, not as passed in.
        model.setImage(AppUtils.replaceUrl(image));
        model.setIntroduce(introduce);
        model.setName(name);
        model.setType(type);
        model.save();
    }

    public static MChatServiceModel query(String account){
        // An empty account returns null without any database access.
        if (TextUtils.isEmpty(account)) return null;
        return BaseApp.getDaoSession().getMChatServiceModelDao().load(account);
    }
}
