/*
 * Looks up the message settings for one user and chat pair, and reads the cancel-prompt flag from
 * them.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.MsgSettingModel;
import com.valdator.mchatmessenger.model.MsgSettingModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

public class MsgSettingSql {

    public static MsgSettingModel queryMsgSetting(String usrid, String chatJid){
        if (TextUtils.isEmpty(usrid) || TextUtils.isEmpty(chatJid)){
            return null;
        }
        // unique() expects at most one row per UserJid and ChatJid pair. greenDAO throws if there
        // are more, and returns null if there are none.
        return BaseApp.getDaoSession().getMsgSettingModelDao().queryBuilder()
                .where(MsgSettingModelDao.Properties.UserJid.eq(usrid))
                .where(MsgSettingModelDao.Properties.ChatJid.eq(chatJid))
                .unique();
    }

    public static boolean isCancelNeedShow(String usrid, String chatJid) {
        MsgSettingModel model = queryMsgSetting(usrid, chatJid);
        // A missing setting, or an empty user or chat id, reads as false.
        if (model == null){
            return false;
        }
        return model.getIsCancelPrompt();
    }
}
