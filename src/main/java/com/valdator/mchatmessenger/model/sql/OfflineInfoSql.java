/*
 * Keeps a single offline-info row under the fixed key 1L, holding the user's jid, an offline token
 * and an expiry string. update changes only the token of that row, or creates the row with expiry
 * "0" when it is absent.
 */
package com.valdator.mchatmessenger.model.sql;

import android.util.Log;

import com.valdator.mchatmessenger.model.OfflineInfoModel;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

public class OfflineInfoSql {
    public static void update(String jid, String token) {
        Log.e("prodGoogle", "save offline   userJid:" + jid);
        // Every save uses key 1, so query() reads the one and only row.
        OfflineInfoModel model = query();
        if(model == null){
            save(jid, token, "0");
        }else {
            // Only the token changes; the stored jid and expiry stay as they were, even when a
            // different jid is passed in.
            model.setOfflineToken(token);
            Log.e("prodGoogle","result:"+ model.save());
        }
    }

    public static void save(String jid, String token, String expire) {
        Log.e("prodGoogle", "save offline   userJid:" + jid + "  expire:" + expire);
        OfflineInfoModel model = new OfflineInfoModel(1L,
                JidFactory.deleteResource(jid),
                token, expire);
        Log.e("prodGoogle","result:"+ model.save());
    }

    public static OfflineInfoModel query() {
        return BaseApp.getDaoSession().getOfflineInfoModelDao().load(1L);
    }

    public static void delete() {
        BaseApp.getDaoSession().getOfflineInfoModelDao().deleteAll();
    }
}
