/*
 * Provides the message settings for a jid, creating them with default values for the logged-in
 * user when none exist.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageSetModel;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

public class MessageSetSql {

    public static MessageSetModel save() {
        // An existing row is saved back unchanged and returned; only a new row, keyed by the jid
        // held in Variables, gets all four flags set to true.
        MessageSetModel model = queryUser(Variables.getInstance().getJid());
        if (model == null) {
            model = new MessageSetModel();
            model.setJid(Variables.getInstance().getJid());
            model.setIsAcceptMsgNotify(true);
            model.setIsShowMsgDetails(true);
            model.setIsopenVoice(true);
            model.setIsvibration(true);
        }
        model.save();
        return model;
    }

    public static MessageSetModel queryUser(String account) {
        // The resource is removed before the empty check and the key lookup, so a full jid and its
        // bare form load the same row.
        account = JidFactory.deleteResource(account);
        if (TextUtils.isEmpty(account)) return null;
        return BaseApp.getDaoSession().getMessageSetModelDao().load(account);
    }
}
