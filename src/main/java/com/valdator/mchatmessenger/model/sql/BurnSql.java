/*
 * Stores burn timers per user, chat and chat type. save upserts through query, which returns the
 * first matching row or null, and returns the row it wrote.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;
import android.util.Log;

import com.valdator.mchatmessenger.model.BurnModel;
import com.valdator.mchatmessenger.model.BurnModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.List;

public class BurnSql {

    public static BurnModel save(String userJidBare, String chatJidBare, String chatType, long burnTime, long groupBurnTime) {
        Log.e("prodGoogle", "userJid:" + userJidBare + " chatJid:" + chatJidBare + " chatType:" + chatType + " burnTime:" + burnTime);
        BurnModel burnModel = query(userJidBare, chatJidBare, chatType);
        if (burnModel == null) {
            burnModel = new BurnModel();
            burnModel.setUserJid(userJidBare);
            burnModel.setChatJid(chatJidBare);
            burnModel.setBurnTime(burnTime);
            burnModel.setChatType(chatType);
            burnModel.setGroupBurnTime(groupBurnTime);
            burnModel.save();
        } else {
            // burnTime is overwritten unless all of these hold: both new values are 0, the stored
            // burnTime is non-zero and the stored groupBurnTime is 0. Example: with stored burn 30
            // and group 0, a call with burn 0 and group 0 keeps 30; with stored group 10, the same
            // call sets burn to 0.
            if (groupBurnTime != 0 || burnTime != 0 || burnModel.getBurnTime() == 0 || burnModel.getGroupBurnTime() != 0) {
                burnModel.setBurnTime(burnTime);
            }
            burnModel.setGroupBurnTime(groupBurnTime);
            burnModel.update();
        }

        return burnModel;
    }

    public static BurnModel query(String userJidBare, String chatJidBare, String chatType) {
        // Empty JIDs yield null without querying, so save then inserts a new row instead of
        // updating one; chatType is not checked here.
        if (TextUtils.isEmpty(userJidBare) || TextUtils.isEmpty(chatJidBare)) return null;
        BurnModel model = null;
        List<BurnModel> list = BaseApp.getDaoSession().getBurnModelDao().queryBuilder()
                .where(BurnModelDao.Properties.UserJid.eq(userJidBare))
                .where(BurnModelDao.Properties.ChatJid.eq(chatJidBare))
                .where(BurnModelDao.Properties.ChatType.eq(chatType))
                .list();
        if (list != null && list.size() != 0) model = list.get(0);

        return model;
    }
}
