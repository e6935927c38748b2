/*
 * Keeps the login account and token in one row under the fixed key 1, so query always loads that
 * key and delete clears the table.
 */
package com.valdator.mchatmessenger.model.sql;

import com.valdator.mchatmessenger.model.LoginInfoModel;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

public class LoginInfoSql {

    public static void save(String account, String loginToken){
        // The account is stored with its resource part removed by JidFactory.deleteResource.
        LoginInfoModel model = new LoginInfoModel(1l, JidFactory.deleteResource(account), loginToken);
        model.save();
    }

    public static LoginInfoModel query(){
        return BaseApp.getDaoSession().getLoginInfoModelDao().load(1l);
    }

    public static void delete(){
        BaseApp.getDaoSession().getLoginInfoModelDao().deleteAll();
    }

}
