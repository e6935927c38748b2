/*
 * Reads and writes album entries that link a message id to a pair of user and target JIDs, using
 * the greenDAO session from BaseApp. save stores each pair-and-message link once, with hasModel as
 * its duplicate check. query returns the links for a pair and prunes any whose message relation
 * resolves to null.
 */
package com.valdator.mchatmessenger.model.sql;

import com.valdator.mchatmessenger.model.AlbumModel;
import com.valdator.mchatmessenger.model.AlbumModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.Iterator;
import java.util.List;

public class AlbumSql {

    public static List<AlbumModel> query(String userJidBare, String jfJidBare) {
        List<AlbumModel> list = BaseApp.getDaoSession().getAlbumModelDao().queryBuilder()
                .where(AlbumModelDao.Properties.UserJid.eq(userJidBare))
                .where(AlbumModelDao.Properties.TargetJid.eq(jfJidBare)).list();

        // Entries whose getMsg() is null are deleted from the database and dropped through the
        // iterator, which avoids a ConcurrentModificationException when removing mid-loop; e.g. 5
        // rows with 2 null messages leave 3 returned and 3 stored.
        Iterator<AlbumModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            AlbumModel next = iterator.next();
            if (next.getMsg() == null) {
                next.delete();
                iterator.remove();
            }
        }

        return list;
    }

    public static void save(String userJidBare, String jfJidBare, long msgId) {
        // Skips the insert when the same user, target and message id are already stored, so
        // repeated calls for one message keep a single row.
        if (hasModel(userJidBare, jfJidBare, msgId)) {
            return;
        }
        AlbumModel albumModel = new AlbumModel(userJidBare, jfJidBare, msgId);
        albumModel.save();
    }

    private static boolean hasModel(String userJidBare, String jfJidBare, long msgId) {
        long count = BaseApp.getDaoSession().getAlbumModelDao().queryBuilder()
                .where(AlbumModelDao.Properties.MsgId.eq(msgId))
                .where(AlbumModelDao.Properties.UserJid.eq(userJidBare))
                .where(AlbumModelDao.Properties.TargetJid.eq(jfJidBare)).buildCount().count();
        return count > 0;
    }
}
