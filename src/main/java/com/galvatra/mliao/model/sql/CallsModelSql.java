/*
 * Reads a user's call records and builds new call record objects; both methods defer first to
 * PatchProxy. queryAll returns the records sorted by id from highest to lowest. saveCallsModel
 * only fills in a CallsModel and hands it back, so storing it is left to the caller.
 */
package com.galvatra.mliao.model.sql;

import android.text.TextUtils;

import com.galvatra.mliao.model.CallsModel;
import com.galvatra.mliao.model.CallsModelDao;
import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CallsModelSql {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<CallsModel> queryAll(String userJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid},null,changeQuickRedirect, true, 3914, new Class[]{String.class}, List.class);
        if(result.isSupported){
            return (List<CallsModel>) result.result;
        }else{
            // A null or empty jid returns null rather than an empty list, so callers have to check
            // for null before iterating.
            if(!TextUtils.isEmpty(userJid)){
                // orderDesc on Id puts the row with the highest id first in the returned list.
                QueryBuilder<CallsModel> qb = BaseApp.getDaoSession().getCallsModelDao().queryBuilder().where(CallsModelDao.Properties.UserJid.eq(userJid)).orderDesc(CallsModelDao.Properties.Id);
                List<CallsModel> list = qb.list();
                return list;
            }else{
                return null;
            }
        }

    }

    public static CallsModel saveCallsModel(String form, String to, long time, String timeLong, String msgType) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{form,to,time,timeLong,msgType},null,changeQuickRedirect, true, 3915, new Class[]{String.class,String.class,long.class,String.class,String.class}, CallsModel.class);
      if(result.isSupported){
          return (CallsModel) result.result;
      }else{
          // The object is built and returned without being saved. form is stored as the user jid,
          // to as the chat jid and msgType as the body type.
          CallsModel model = new CallsModel();
          model.setUserJid(form);
          model.setChatJid(to);
          model.setTime(time);
          model.setTimeLong(timeLong);
          model.setBodyType(msgType);
          return model;
      }

    }
}
