/*
 * Keeps one upload-file record under the fixed key 1L, holding a jid, a token and a time. Each
 * save builds that same key, and query reads it back.
 */
package com.valdator.mchatmessenger.model.sql;

import com.valdator.mchatmessenger.model.UpFileModel;
import com.valdator.mchatmessenger.model.UpFileModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

public class UpFileSql {

    public static void save(String jid, String token, long time){
        UpFileModel upFileModel = new UpFileModel(1L, jid, token, time);
        upFileModel.save();
    }

    public static UpFileModel query() {
        return BaseApp.getDaoSession().getUpFileModelDao().load(1L);
    }


    /**
     * The jid is reduced with JidFactory.deleteService before matching, while save stores its jid
     * as given. A match therefore needs the stored value to already be in that reduced form.
     */
    public static boolean queryUserJid(String userJid) {
        long count = BaseApp.getDaoSession().getUpFileModelDao().queryBuilder()
                .where(UpFileModelDao.Properties.UserJid.eq(JidFactory.deleteService(userJid)))
                .count();
        return count > 0;
    }
}
