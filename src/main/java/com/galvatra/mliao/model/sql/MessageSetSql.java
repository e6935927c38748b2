/*
 * Loads or creates the message-settings row for the jid held by Variables, so callers always get a
 * model back. save() looks the row up through queryUser and, on a miss, builds a default model
 * before writing it.
 */
package com.galvatra.mliao.model.sql;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.MessageSetModel;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.xmpp.factory.JidFactory;

public class MessageSetSql {

    /**
     * If no row is found, a new model is created with all four flags set to true. save() runs on
     * both paths before the model is returned.
     */
    public static MessageSetModel save(){
        MessageSetModel model;
        if(true){
            model = queryUser(Variables.getInstance().getJid());
            if(model == null){
                model = new MessageSetModel();
                model.setJid(Variables.getInstance().getJid());
                model.setIsAcceptMsgNotify(true);
                model.setIsShowMsgDetails(true);
                model.setIsopenVoice(true);
                model.setIsvibration(true);
            }
            model.save();
        }
        return model;
    }

    public static MessageSetModel queryUser(@NonNull String jid){
        MessageSetModel model;
        if(true){
            // When deleteResource yields an empty string, null is returned without touching the
            // DAO. Otherwise load() uses that string as the key and returns null on a miss.
            String ownerJid = JidFactory.deleteResource(jid);
            model =TextUtils.isEmpty(ownerJid)? null:
                    BaseApp.getDaoSession().getMessageSetModelDao().load(ownerJid);
        }
        return model;
    }
}
