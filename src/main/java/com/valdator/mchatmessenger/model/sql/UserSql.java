/*
 * Reads the local user table through the greenDAO session from BaseApp. Single lookups are keyed
 * by the jid with its resource removed, and the search matches a substring in three columns.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.UserModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.util.List;

/**
 * Queries over the user table, one row per bare jid. Rows are written through UserModel.save().
 */
public class UserSql {

    /**
     * The jid loses its resource first. Returns null for an empty jid or when no row exists.
     */
    public static UserModel queryUser(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return null;
        }
        // load finds a row by primary key only, so a full jid with a resource would miss the row
        // stored under the bare jid.
        return BaseApp.getDaoSession().getUserModelDao().load(JidFactory.deleteResource(jid));
    }

    /**
     * Follows queryUser, so an empty jid counts as not existing.
     */
    public static boolean isExist(String jid) {
        return queryUser(jid) != null;
    }

    /**
     * Returns null when the user is not stored.
     */
    public static String queryNickName(String jid) {
        UserModel user = queryUser(jid);
        return user == null ? null : user.getNickName();
    }

    /**
     * Users whose nickname, its pinyin or their id contains search. Returns null for an empty
     * search.
     */
    public static List<UserModel> queryUserBySearch(String search) {
        if (TextUtils.isEmpty(search)) {
            return null;
        }
        // Both sides get %, so a search of "li" matches "Emily" at any position in any of the
        // three columns. whereOr returns such a row once even when several columns match.
        String like = "%" + search + "%";
        return BaseApp.getDaoSession().getUserModelDao().queryBuilder()
                .whereOr(UserModelDao.Properties.NickName.like(like),
                        UserModelDao.Properties.NickNamePY.like(like),
                        UserModelDao.Properties.User_id.like(like))
                .list();
    }

    public static void deleteAll() {
        BaseApp.getDaoSession().getUserModelDao().deleteAll();
    }
}
