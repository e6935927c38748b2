package com.galvatra.mliao.model.sql;

import com.galvatra.mliao.model.ChatStrangerSettingModel;
import com.galvatra.mliao.model.ChatStrangerSettingModelDao;
import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ChatStrangerSettingSql {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ChatStrangerSettingModel query(String userJid, String chatJid) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid,chatJid},null,changeQuickRedirect, true, 3919, new Class[]{String.class,String.class}, ChatStrangerSettingModel.class);
      if(result.isSupported){
          return (ChatStrangerSettingModel) result.result;
      }else{
          List<ChatStrangerSettingModel> list = BaseApp.getDaoSession().getChatStrangerSettingModelDao().queryBuilder()
                  .where(ChatStrangerSettingModelDao.Properties.UserJid.eq(userJid))
                  .where(ChatStrangerSettingModelDao.Properties.ChatJid.eq(chatJid)).list();
          if (list == null || list.isEmpty()) {
              return null;
          } else {
              return list.get(0);
          }
      }

    }
}
