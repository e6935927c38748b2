/*
 * Keeps one version string per user jid, loaded with the jid as primary key and written by
 * building a fresh model from both values.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.UserGroupVersionModel;
import com.valdator.mchatmessenger.ui.BaseApp;

public class GroupVersionSql {

    public static UserGroupVersionModel query(String userJid){
        if (TextUtils.isEmpty(userJid)){
            return null;
        }
        return BaseApp.getDaoSession().getUserGroupVersionModelDao().load(userJid);
    }

    public static void save(String userJid, String version){
        UserGroupVersionModel model = new UserGroupVersionModel(userJid, version);
        model.save();
    }
}
