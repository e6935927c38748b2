/*
 * Looks up the stranger-chat setting for one user and chat pair through the greenDAO session and
 * returns the first match or null. Unlike the other query classes here, it has no PatchProxy check
 * and sends empty or null jids straight into the query.
 */
package com.valdator.mchatmessenger.model.sql;

import com.valdator.mchatmessenger.model.ChatStrangerSettingModel;
import com.valdator.mchatmessenger.model.ChatStrangerSettingModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.List;

public class ChatStrangerSettingSql {
    public static ChatStrangerSettingModel query(String userJid, String chatJid) {
      List<ChatStrangerSettingModel> list = BaseApp.getDaoSession().getChatStrangerSettingModelDao().queryBuilder()
              .where(ChatStrangerSettingModelDao.Properties.UserJid.eq(userJid))
              .where(ChatStrangerSettingModelDao.Properties.ChatJid.eq(chatJid)).list();
      // A null or empty result returns null; when several rows match, only the first is used.
      if (list == null || list.isEmpty()) {
          return null;
      } else {
          return list.get(0);
      }

    }
}
