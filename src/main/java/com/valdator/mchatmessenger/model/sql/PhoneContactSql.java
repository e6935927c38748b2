/*
 * Stores phone contacts keyed by phone number. It adds unknown numbers and updates the name or
 * bound jid of known ones only when the value differs.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.PhoneContactModel;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.List;

public class PhoneContactSql {
    public static List<PhoneContactModel> query(){
        return BaseApp.getDaoSession().getPhoneContactModelDao().queryBuilder().list();
    }

    public static PhoneContactModel save(String phone, String name){
        if (TextUtils.isEmpty(phone)){
            return null;
        }

        // The phone number is the primary key, so a number has at most one row.
        PhoneContactModel model = BaseApp.getDaoSession().getPhoneContactModelDao().load(phone);
        if (model == null){
            model = new PhoneContactModel(phone, name, null);
            model.save();
        }else {
            String oldName = model.getName();
            // A stored empty name is never replaced. For example, a stored "Ann" with a new "Bo"
            // is updated, while a stored "" with a new "Bo" is left as it is.
            if (!TextUtils.isEmpty(oldName) && !oldName.equals(name)){
                model.setName(name);
                model.update();
            }
        }

        return model;
    }

    public static void updateJid(String phone, String jid) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(jid)) {
            return;
        }
        PhoneContactModel pModel = BaseApp.getDaoSession().getPhoneContactModelDao().load(phone);
        // A write happens only when the jid differs. A contact that is not stored is not created
        // here.
        if (pModel != null && !jid.equals(pModel.getJid())) {
            pModel.setJid(jid);
            pModel.update();
        }
    }
}
