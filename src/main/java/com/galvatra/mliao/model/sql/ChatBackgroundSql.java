/*
 * Stores chat background images for the current user, either for one chat or in a row found by the
 * user jid alone. save takes the user jid from Variables and picks the row to change: query is
 * used when a chatJid is given and queryAll otherwise. It then creates or updates that row with
 * one of the two backgrounds. query and queryAll each return the first match or null, and every
 * method defers first to PatchProxy.
 */
package com.galvatra.mliao.model.sql;

import android.text.TextUtils;

import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.ChatBackgroundModel;
import com.galvatra.mliao.model.ChatBackgroundModelDao;
import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ChatBackgroundSql {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static void save(String chatJid,String personalBackground,String allBackground) {
        if(!PatchProxy.proxy(new Object[]{chatJid,personalBackground,allBackground},null,changeQuickRedirect, true, 3916, new Class[]{String.class,String.class,String.class}, void.class).isSupported){
            ChatBackgroundModel chatBackgroundModel = null;
            //有chatJid时查询该会话的背景记录,否则取当前用户的第一条背景记录
            if(chatJid!=null){
                chatBackgroundModel = query(Variables.getInstance().getJid(),chatJid);
            }else{
                // queryAll does not filter on chatJid, so with no chatJid this may return, and
                // then change, a row that belongs to a specific chat.
                chatBackgroundModel = queryAll(Variables.getInstance().getJid());
            }
            if (chatBackgroundModel == null) {
                chatBackgroundModel = new ChatBackgroundModel();
                chatBackgroundModel.setUserJid(Variables.getInstance().getJid());
                chatBackgroundModel.setChatJid(chatJid);
                // Only one background is written per call, and personalBackground wins when both
                // are non-empty. If both are empty, a row is still saved with the jids and neither
                // background set.
                if (!TextUtils.isEmpty(personalBackground)) {
                    chatBackgroundModel.setPersonalBackground(personalBackground);
                }else if(!TextUtils.isEmpty(allBackground)){
                    chatBackgroundModel.setAllBackground(allBackground);
                }
                chatBackgroundModel.save();
            } else {
                // The same precedence applies to an existing row. With both backgrounds empty,
                // update still runs but changes nothing.
                if (!TextUtils.isEmpty(personalBackground)) {
                    chatBackgroundModel.setPersonalBackground(personalBackground);
                }else if(!TextUtils.isEmpty(allBackground)){
                    chatBackgroundModel.setAllBackground(allBackground);
                }
                chatBackgroundModel.update();
            }
        }

    }

    public static ChatBackgroundModel query(String userJid, String chatJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid,chatJid},null,changeQuickRedirect, true, 3917, new Class[]{String.class,String.class}, ChatBackgroundModel.class);
        if(result.isSupported){
            return (ChatBackgroundModel) result.result;
        }else{
            // Either jid being null or empty returns null without touching the database.
            if(!TextUtils.isEmpty(userJid) && !TextUtils.isEmpty(chatJid)){
                List<ChatBackgroundModel> list = BaseApp.getDaoSession().getChatBackgroundModelDao()
                        .queryBuilder().where(ChatBackgroundModelDao.Properties.UserJid.eq(userJid)).
                                where(ChatBackgroundModelDao.Properties.ChatJid.eq(chatJid)).list();
                if (list.size() != 0) {
                    return list.get(0);
                } else {
                    return null;
                }
            }else{
                return null;
            }
        }

    }
    /**
     * Returns a single model, the first row stored for the user whatever its chatJid is, or null
     * when the jid is empty or has no rows.
     */
    public static ChatBackgroundModel queryAll(String userJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid},null,changeQuickRedirect, true, 3918, new Class[]{String.class}, ChatBackgroundModel.class);
        if(result.isSupported){
            return (ChatBackgroundModel) result.result;
        }else{
            if(!TextUtils.isEmpty(userJid)){
                List<ChatBackgroundModel> list = BaseApp.getDaoSession().getChatBackgroundModelDao()
                        .queryBuilder().where(ChatBackgroundModelDao.Properties.UserJid.eq(userJid)).list();
                if (list.size() != 0) {
                    return list.get(0);
                } else {
                    return null;
                }
            }else{
                return null;
            }
        }

    }
}
