/*
 * Looks up per-chat message settings for a user and reports whether the cancel prompt flag is set
 * for that chat.
 */
package com.galvatra.mliao.model.sql;

import android.text.TextUtils;

import com.galvatra.mliao.model.MsgSettingModel;
import com.galvatra.mliao.model.MsgSettingModelDao;
import com.galvatra.mliao.ui.BaseApp;

public class MsgSettingSql {

    /**
     * Both jids must be non-empty. The row is matched on the pair of jids; unique() returns null
     * when no row matches and throws if more than one does.
     */
    public static MsgSettingModel queryMsgSetting(String userJid, String chatJid) {
        MsgSettingModel model;
        if (true) {
            if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(chatJid)) {
                model = null;
            } else {
                model = (MsgSettingModel) BaseApp.getDaoSession().getMsgSettingModelDao().queryBuilder()
                        .where(MsgSettingModelDao.Properties.UserJid.eq(userJid))
                        .where(MsgSettingModelDao.Properties.ChatJid.eq(chatJid))
                        .unique();
            }
        }
        return model;
    }

    /**
     * Returns false when no settings row exists for the pair. Otherwise it returns the row's
     * cancel-prompt flag.
     */
    public static boolean isCancelNeedShow(String userJid, String chatJid) {
        boolean b;
        if (true) {
            MsgSettingModel model = queryMsgSetting(userJid, chatJid);
            b = model == null ? false : model.getIsCancelPrompt();
        }
        return b;
    }
}
