/*
 * Tracks a user's recently used emoji in greenDAO, and PatchProxy may replace any call. save
 * creates a row, or refreshes the time of the existing row for the same user and emoji.
 * queryCommonEmoji reads back at most nine, most recently used first.
 */
package com.galvatra.mliao.model.sql;

import android.text.TextUtils;

import com.galvatra.mliao.model.EmojiModel;
import com.galvatra.mliao.model.EmojiModelDao;
import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class EmojiSql {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static EmojiModel save(String myJid, String emoji) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{myJid, emoji}, null, changeQuickRedirect, true, 3935, new Class[]{String.class, String.class}, EmojiModel.class);
        if (result.isSupported) {
            return (EmojiModel) result.result;
        }
        // query gives null for an empty jid or emoji, so such input always reaches the branch that
        // creates a new row.
        EmojiModel model = query(myJid, emoji);
        if (model == null) {
            model = new EmojiModel();
            model.setUserJid(myJid);
            model.setEmoji(emoji);
            model.setTime(System.currentTimeMillis());
            model.save();
        } else {
            // Reusing an emoji only refreshes its time, which moves it to the front of
            // queryCommonEmoji.
            model.setTime(System.currentTimeMillis());
            model.update();
        }
        return model;
    }

    public static EmojiModel query(String myJid, String emoji) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{myJid, emoji}, null, changeQuickRedirect, true, 3936, new Class[]{String.class, String.class}, EmojiModel.class);
        if (result.isSupported) {
            return (EmojiModel) result.result;
        }
        if (!TextUtils.isEmpty(myJid) && !TextUtils.isEmpty(emoji)) {
            List<EmojiModel> emojis = BaseApp.getDaoSession().getEmojiModelDao().queryBuilder().where(EmojiModelDao.Properties.UserJid.eq(myJid)).where(EmojiModelDao.Properties.Emoji.eq(emoji)).list();
            return emojis == null || emojis.size() == 0 ? null : emojis.get(0);
        }
        return null;
    }

    public static List<EmojiModel> queryCommonEmoji(String myJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{myJid}, null, changeQuickRedirect, true, 3937, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // limit(9) with descending Time keeps the nine latest: twelve emojis used at times 1 to 12
        // return those at 12 down to 4. An empty jid gives null, not an empty list.
        return TextUtils.isEmpty(myJid) ? null : BaseApp.getDaoSession().getEmojiModelDao().queryBuilder().where(EmojiModelDao.Properties.UserJid.eq(myJid)).limit(9).orderDesc(EmojiModelDao.Properties.Time).list();
    }
}
