/*
 * Reads and writes album rows keyed by a user jid and a target jid, through the greenDAO session
 * that BaseApp exposes. Each method first passes its arguments and a numeric id to PatchProxy with
 * changeQuickRedirect. When the proxy reports isSupported, its result is used and the local
 * database code is skipped. query also prunes rows whose message no longer resolves, so reading
 * the album deletes stale entries as a side effect.
 */
package com.galvatra.mliao.model.sql;

import com.galvatra.mliao.model.AlbumModel;
import com.galvatra.mliao.model.AlbumModelDao;
import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Iterator;
import java.util.List;

public class AlbumSql {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static List<AlbumModel> query(String userJid, String targetJid) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid,targetJid},null,changeQuickRedirect, true, 3904, new Class[]{String.class,String.class}, List.class);
       if(result.isSupported){
           return (List<AlbumModel>) result.result;
       }else{
           QueryBuilder<AlbumModel> qb = BaseApp.getDaoSession().getAlbumModelDao().queryBuilder().where(AlbumModelDao.Properties.UserJid.eq(userJid));
           List<AlbumModel> list = qb.where(AlbumModelDao.Properties.TargetJid.eq(targetJid)).list();
           Iterator<AlbumModel> iterator = list.iterator();
           while (iterator.hasNext()){
               AlbumModel next = iterator.next();
               // A row whose getMsg is null is deleted from the table and dropped from the
               // returned list. Removing it through the iterator avoids the
               // ConcurrentModificationException that list.remove would raise inside this loop.
               // For example, three stored rows with one null message return a list of two and
               // leave two rows in the table.
               if(next.getMsg() == null){
                   next.delete();
                   iterator.remove();
               }
           }
           return list;
       }

    }

    /**
     * Always inserts a new row without looking up an existing one, so saving the same user, target
     * and msgId twice stores two rows.
     */
    public static void save(String userJid, String targetJid, long msgId) {
       if(!PatchProxy.proxy(new Object[]{userJid,targetJid,msgId},null,changeQuickRedirect, true, 3905, new Class[]{String.class,String.class,long.class}, void.class).isSupported){
           AlbumModel model = new AlbumModel(userJid,targetJid,msgId);
           model.save();
       }

    }
}
