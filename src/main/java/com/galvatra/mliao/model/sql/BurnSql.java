/*
 * Stores burn-time settings for one user, chat and chat type, holding both a burn time and a group
 * burn time. save looks the row up with query, then either creates it with all values or updates
 * it under a rule that can keep the stored burn time. It then returns the row. query needs
 * non-empty user and chat jids, and both methods defer first to PatchProxy.
 */
package com.galvatra.mliao.model.sql;

import android.text.TextUtils;
import android.util.Log;

import com.galvatra.mliao.model.BurnModel;
import com.galvatra.mliao.model.BurnModelDao;
import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class BurnSql {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static BurnModel save(String userJid, String chatJid, String chatType, long burn_time, long groupBurnTime) {
        //判断如果传进来的不是新的burntime则不操作
       PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid,chatJid,chatType,burn_time,groupBurnTime},null,changeQuickRedirect, true, 3912, new Class[]{String.class,String.class,String.class,long.class,long.class}, BurnModel.class);
       if(result.isSupported){
           return (BurnModel) result.result;
       }else{
           // Logs every call at error level under the tag MChat_com, including both jids and the
           // burn time, even when nothing has gone wrong.
           Log.e("MChat_com", "userJid:" + userJid + " chatJid:" + chatJid + " chatType:" + chatType + " burnTime:" + burn_time);
           BurnModel model = query(userJid, chatJid, chatType);
           if (model == null) {
               model = new BurnModel();
               model.setUserJid(userJid);
               model.setChatJid(chatJid);
               model.setBurnTime(burn_time);
               model.setChatType(chatType);
               //保存群聊烧友时间模块
               model.setGroupBurnTime(groupBurnTime);
               model.save();
           } else {
               // The stored burn time is kept only when all four hold: groupBurnTime is 0,
               // burn_time is 0, the stored burn time is non-zero and the stored group burn time
               // is 0. Example: stored 30 and 0, called with 0 and 0, keeps 30. The same call with
               // groupBurnTime 5 sets the burn time to 0. The group burn time is overwritten in
               // every case.
               if (groupBurnTime != 0 || burn_time != 0 || model.getBurnTime() == 0 || model.getGroupBurnTime() != 0) {
                   model.setBurnTime(burn_time);
               }
               //保存群聊烧友时间模块
               model.setGroupBurnTime(groupBurnTime);
               model.update();
           }
           return model;
       }

    }

    public static BurnModel query(String userJid, String chatJid, String chatType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid,chatJid,chatType},null,changeQuickRedirect, true, 3913, new Class[]{String.class,String.class,String.class}, BurnModel.class);
        if(result.isSupported){
            return (BurnModel) result.result;
        }else{
            // A null or empty user or chat jid returns null without querying, so save with such
            // jids creates a new row each time. chatType is not checked here.
            if(!TextUtils.isEmpty(userJid) && !TextUtils.isEmpty(chatJid)){
                List<BurnModel> list = BaseApp.getDaoSession().getBurnModelDao().queryBuilder()
                        .where(BurnModelDao.Properties.UserJid.eq(userJid))
                        .where(BurnModelDao.Properties.ChatJid.eq(chatJid))
                        .where(BurnModelDao.Properties.ChatType.eq(chatType)).list();
                // Only the first match is returned; any further rows for the same key are ignored.
                if (list != null && list.size() != 0) {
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
