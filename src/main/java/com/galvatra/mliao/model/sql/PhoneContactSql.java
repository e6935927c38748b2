/*
 * Keeps phone contacts keyed by phone number, creating or renaming them on save and setting their
 * jid separately.
 */
package com.galvatra.mliao.model.sql;

import android.text.TextUtils;

import com.galvatra.mliao.model.PhoneContactModel;
import com.galvatra.mliao.ui.BaseApp;

import java.util.List;

public class PhoneContactSql {

	public static List<PhoneContactModel> query() {
		return BaseApp.getDaoSession().getPhoneContactModelDao().queryBuilder().list();
	}

	public static PhoneContactModel save(String phone, String name) {
		if (TextUtils.isEmpty(phone)) return null;
		// The phone number is the primary key, so load finds at most one contact.
		PhoneContactModel model = BaseApp.getDaoSession().getPhoneContactModelDao().load(phone);
		if (model == null) {
			model = new PhoneContactModel(phone, name, null);
			model.save();
		} else {
			String oldName = model.getName();
			// A name is replaced only when a non-empty old one differs: old "Ann" with new "Anna"
			// is updated, while an empty old name is left as is.
			if (!TextUtils.isEmpty(oldName) && !oldName.equals(name)) {
				model.setName(name);
				model.update();
			}
		}
		return model;
	}

	public static void updateJid(String phone,String newJid) {
		if (TextUtils.isEmpty(phone)||TextUtils.isEmpty(newJid)) return;
		PhoneContactModel model = BaseApp.getDaoSession().getPhoneContactModelDao().load(phone);
		if (model!=null && !newJid.equals(model.getJid())){
			model.setJid(newJid);
			model.update();
		}
	}
}
