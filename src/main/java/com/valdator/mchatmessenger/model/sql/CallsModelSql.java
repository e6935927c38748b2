/*
 * Reads a user's call records and builds new call record entities.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.CallsModel;
import com.valdator.mchatmessenger.model.CallsModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.List;

public class CallsModelSql {


    /**
     * Returns null for an empty JID; otherwise returns that user's calls ordered by Id descending,
     * so the most recently inserted comes first.
     */
    public static List<CallsModel> queryAll(String userJid) {
        if (TextUtils.isEmpty(userJid)) {
            return null;
        }
        return BaseApp.getDaoSession().getCallsModelDao().
                queryBuilder().
                where(CallsModelDao.Properties.UserJid.eq(userJid))
                .orderDesc(CallsModelDao.Properties.Id)
                .list();
    }

    /**
     * Only fills the fields and returns the entity; nothing is written to the database here.
     */
    public static CallsModel saveCallsModel(String userJid, String jid, long time, String timeLong, String callType) {
        CallsModel cl = new CallsModel();
        cl.setUserJid(userJid);
        cl.setChatJid(jid);
        cl.setTime(time);
        cl.setTimeLong(timeLong);
        cl.setBodyType(callType);
        return cl;
    }
}
