/*
 * Keeps one per-friend time setting for each user in greenDAO, and PatchProxy may replace any
 * call. save inserts or updates the row found by query(myJid, friendJid), and delete removes that
 * row. query(myJid, time) lists every row of a user that has the given time.
 */
package com.galvatra.mliao.model.sql;

import com.galvatra.mliao.model.DeleteSettingModel;
import com.galvatra.mliao.model.DeleteSettingModelDao;
import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class DeleteSettingSql {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<DeleteSettingModel> query(String myJid, int time) {
        // The time is boxed only for the patch argument array; the query compares Time against the
        // same value.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{myJid, new Integer(time)}, null, changeQuickRedirect, true, 3931, new Class[]{String.class, Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Returns the list as greenDAO builds it, possibly empty and in no order set here.
        return BaseApp.getDaoSession().getDeleteSettingModelDao().queryBuilder().where(DeleteSettingModelDao.Properties.UserJid.eq(myJid)).where(DeleteSettingModelDao.Properties.Time.eq(Integer.valueOf(time))).list();
    }

    public static DeleteSettingModel query(String myJid, String friendJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{myJid, friendJid}, null, changeQuickRedirect, true, 3932, new Class[]{String.class, String.class}, DeleteSettingModel.class);
        if (result.isSupported) {
            return (DeleteSettingModel) result.result;
        }
        List<DeleteSettingModel> models = BaseApp.getDaoSession().getDeleteSettingModelDao().queryBuilder().where(DeleteSettingModelDao.Properties.UserJid.eq(myJid)).where(DeleteSettingModelDao.Properties.TargetJid.eq(friendJid)).list();

        // If the pair has more than one row, only the first returned is used.
        return models.size() != 0 ? models.get(0) : null;
    }

    public static void save(String myJid, String friendJid, int time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{myJid, friendJid, new Integer(time)}, null, changeQuickRedirect, true, 3933, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        // Looking up first keeps one row per user/friend pair: an existing row only gets its time
        // changed, and its jids stay as they are.
        DeleteSettingModel model = query(myJid, friendJid);
        if (model == null) {
            model = new DeleteSettingModel();
            //自己的jid
            model.setUserJid(myJid);
            //对方的jid
            model.setTargetJid(friendJid);
        }
        //保存时间
        model.setTime(time);
        model.save();
    }

    public static void delete(String myJid, String friendJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{myJid, friendJid}, null, changeQuickRedirect, true, 3934, new Class[]{String.class, String.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        DeleteSettingModel model = query(myJid, friendJid);
        // A pair with no setting is left alone without error.
        if (model != null) {
            model.delete();
        }
    }
}
