/*
 * Keeps one auto-lock settings row per user jid. Each writer sets exactly one field on that row. A
 * writer looks the row up with the private query method. If there is no row, it creates one with
 * only the jid and that field set and saves it; otherwise it changes that field and calls update.
 * queryExternal always returns a model, falling back to AutoLockModel.ofInit, and every method
 * gives PatchProxy the first chance to supply the outcome.
 */
package com.galvatra.mliao.model.sql;

import com.galvatra.mliao.model.AutoLockModel;
import com.galvatra.mliao.model.AutoLockModelDao;
import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AutoLockSql {
    public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Writes only the auto-lock time. A new row gets the jid and this value, and its other fields
    * keep whatever AutoLockModel gives a fresh instance.
    */
   public static void save(String userJid, int autoLock_time) {

      if(!PatchProxy.proxy(new Object[]{userJid,autoLock_time},null,changeQuickRedirect, true, 3906, new Class[]{String.class,int.class}, void.class).isSupported){
          AutoLockModel model = query(userJid);
          if (model == null) {
              model = new AutoLockModel();
              model.setUserJid(userJid);
              model.setAutoLockTime(autoLock_time);
              model.save();
          } else {
              model.setAutoLockTime(autoLock_time);
              model.update();
          }
      }

   }

    /**
     * Uses the same create-or-update steps as save(String, int), but writes the lock valid time
     * and leaves the auto-lock time as it is.
     */
    public static void saveEffective(String userJid, int effective_time) {
       if(!PatchProxy.proxy(new Object[]{userJid,effective_time},null,changeQuickRedirect, true, 3907, new Class[]{String.class,int.class}, void.class).isSupported){
           AutoLockModel model = query(userJid);
           if (model == null) {
               model = new AutoLockModel();
               model.setUserJid(userJid);
               model.setLockValidTime(effective_time);
               model.save();
           } else {
               model.setLockValidTime(effective_time);
               model.update();
           }
       }

    }

    public static void save(String userJid, String bgImg) {
       if(!PatchProxy.proxy(new Object[]{userJid,bgImg},null,changeQuickRedirect, true, 3908, new Class[]{String.class,String.class}, void.class).isSupported){
           AutoLockModel autoLockModel = query(userJid);
           if (autoLockModel == null) {
               autoLockModel = new AutoLockModel();
               autoLockModel.setUserJid(userJid);
               autoLockModel.setBgImg(bgImg);
               // A row created here to hold a background image also gets -1 as its auto-lock time.
               // An existing row keeps its current auto-lock time and only its image changes.
               autoLockModel.setAutoLockTime(-1);
               autoLockModel.save();
           } else {
               autoLockModel.setBgImg(bgImg);
               autoLockModel.update();
           }
       }

    }

    /**
     * Returns the first row for the jid, or null when there is none. If several rows share a jid,
     * every writer in this class only ever reads and changes the first one.
     */
    private static AutoLockModel query(String userJid) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid},null,changeQuickRedirect, true, 3909, new Class[]{String.class}, AutoLockModel.class);
      if(result.isSupported){
          return  (AutoLockModel) result.result;
      }else{
          List<AutoLockModel> list = BaseApp.getDaoSession().getAutoLockModelDao().queryBuilder().where(AutoLockModelDao.Properties.UserJid.eq(userJid)).list();
          if (list.size() != 0) {
              return list.get(0);
          } else {
              return null;
          }
      }

    }

    public static AutoLockModel queryExternal(String userJid) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid},null,changeQuickRedirect, true, 3910, new Class[]{String.class}, AutoLockModel.class);
       if(result.isSupported){
           return  (AutoLockModel) result.result;
       }else{
           AutoLockModel autoLockModel = query(userJid);
           if (autoLockModel == null) {
               // The ofInit model is returned without being saved, so the table stays unchanged
               // until one of the save methods stores a row for this jid.
               autoLockModel = AutoLockModel.ofInit();
           }
           return autoLockModel;
       }
    }

    public static void save(AutoLockModel autoLockModel) {
       if(!PatchProxy.proxy(new Object[]{autoLockModel},null,changeQuickRedirect, true, 3911, new Class[]{AutoLockModel.class}, void.class).isSupported){
           // Saves the given model as it is, without checking whether the table already has a row
           // for its jid.
           autoLockModel.save();
       }

    }
}
