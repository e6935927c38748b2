/*
 * Saves chat background images for the current user from Variables, either for one chat or as a
 * user-wide row, and reads them back. save picks the row with query when given a chat JID, or with
 * queryAll when the JID is null. It then creates or updates that row.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.ChatBackgroundModel;
import com.valdator.mchatmessenger.model.ChatBackgroundModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.List;

public class ChatBackgroundSql {

    public static void save(String jid, String personalBackground, String allBackground) {
        ChatBackgroundModel model;
        // A null jid selects the user-wide path; queryAll matches on user only, so it returns the
        // user's first row for any chat, not necessarily one with a null chat JID.
        if (jid != null) {
            model = query(Variables.getInstance().getJid(), jid);
        } else {
            model = queryAll(Variables.getInstance().getJid());
        }

        if (model == null) {
            model = new ChatBackgroundModel();
            model.setUserJid(Variables.getInstance().getJid());
            model.setChatJid(jid);
            // The personal background wins when both are given, and only one field is set per
            // call; with both empty, the row is still saved or updated without a background
            // change. Example: ("a", "b") sets only personalBackground to "a".
            if (!TextUtils.isEmpty(personalBackground)) {
                model.setPersonalBackground(personalBackground);
            } else if (!TextUtils.isEmpty(allBackground)) {
                model.setAllBackground(allBackground);
            }
            model.save();
        } else {
            if (!TextUtils.isEmpty(personalBackground)) {
                model.setPersonalBackground(personalBackground);
            } else if (!TextUtils.isEmpty(allBackground)) {
                model.setAllBackground(allBackground);
            }
            model.update();
        }
    }


    public static ChatBackgroundModel query(String userJid, String jid) {
        // An empty user or chat JID returns null, so save then inserts a new row rather than
        // updating one.
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(jid)) {
            return null;
        }
        ChatBackgroundModel model = null;
        List<ChatBackgroundModel> list = BaseApp.getDaoSession().getChatBackgroundModelDao()
                .queryBuilder()
                .where(ChatBackgroundModelDao.Properties.UserJid.eq(userJid))
                .where(ChatBackgroundModelDao.Properties.ChatJid.eq(jid))
                .list();

        if (list.size() != 0) {
            model = list.get(0);
        }
        return model;
    }

    public static ChatBackgroundModel queryAll(String userJid) {
        if (TextUtils.isEmpty(userJid)) {
            return null;
        }
        ChatBackgroundModel model = null;
        List<ChatBackgroundModel> list = BaseApp.getDaoSession().getChatBackgroundModelDao()
                .queryBuilder()
                .where(ChatBackgroundModelDao.Properties.UserJid.eq(userJid))
                .list();

        if (list.size() != 0) {
            model = list.get(0);
        }
        return model;
    }
}
