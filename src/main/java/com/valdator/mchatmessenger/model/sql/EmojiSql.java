/*
 * Records emoji usage as one row per user and emoji, each with a last-used time. save refreshes
 * that time on every use, and queryCommonEmoji reads back the most recently used ones.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.EmojiModel;
import com.valdator.mchatmessenger.model.EmojiModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.List;

public class EmojiSql {

    public static EmojiModel save(String userJid, String emoji) {
        EmojiModel model = query(userJid, emoji);
        // An empty userJid or emoji makes query return null, so each such call inserts a new row
        // instead of updating one.
        if (model == null) {
            model = new EmojiModel();
            model.setUserJid(userJid);
            model.setEmoji(emoji);
            model.setTime(System.currentTimeMillis());
            model.save();
        } else {
            // Re-saving an existing emoji only bumps its time, which moves it to the front of
            // queryCommonEmoji.
            model.setTime(System.currentTimeMillis());
            model.update();
        }
        return model;
    }


    public static EmojiModel query(String userJid, String emoji) {
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(emoji)) {
            return null;
        }
        EmojiModel model = null;
        List<EmojiModel> list = BaseApp.getDaoSession().getEmojiModelDao()
                .queryBuilder()
                .where(EmojiModelDao.Properties.UserJid.eq(userJid))
                .where(EmojiModelDao.Properties.Emoji.eq(emoji))
                .list();

        if (list != null && list.size() != 0) {
            model = list.get(0);
        }
        return model;
    }

    public static List<EmojiModel> queryCommonEmoji(String jid){
        if (TextUtils.isEmpty(jid)){
            return null;
        }
        // Returns the nine most recent by Time descending; e.g. with 12 emoji used, the 3 least
        // recently used are left out. Returns null for an empty jid.
        return BaseApp.getDaoSession().getEmojiModelDao()
                .queryBuilder()
                .where(EmojiModelDao.Properties.UserJid.eq(jid))
                .limit(9)
                .orderDesc(EmojiModelDao.Properties.Time)
                .list();
    }
}
