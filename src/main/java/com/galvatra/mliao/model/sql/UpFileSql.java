/*
 * Writes and reads an uploaded-file record under the fixed key 1, and checks whether any stored
 * record belongs to a given user.
 */
package com.galvatra.mliao.model.sql;

import com.galvatra.mliao.model.UpFileModel;
import com.galvatra.mliao.model.UpFileModelDao;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.xmpp.factory.JidFactory;

public class UpFileSql {

    public static void save(String userJid, String srcPath, long crc) {
        UpFileModel upFileModel = new UpFileModel(1l, userJid, srcPath, crc);
        upFileModel.save();
    }

    public static UpFileModel query() {
        return BaseApp.getDaoSession().getUpFileModelDao().load(1l);
    }

    public static boolean queryUserJid(String jid) {
        if (BaseApp.getDaoSession().getUpFileModelDao().queryBuilder().
                where(UpFileModelDao.Properties.UserJid.eq(JidFactory.deleteService(jid))).count()>0) {
            return true;
        }
        return false;
    }
}
