package com.valdator.mchatmessenger.model;

import android.content.Context;

import com.valdator.mchatmessenger.model.upgrade.UpgradeHelper;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.lang.reflect.Field;

/**
 * Opens the greenDAO database the way BaseApp.onCreate does (UpgradeHelper, DaoMaster, one
 * session) and hands the session to BaseApp.getDaoSession(), which every *Sql helper uses.
 */
public final class ProgramDatabase {

    private ProgramDatabase() {
    }

    public static DaoSession open(Context context, String name) throws Exception {
        UpgradeHelper upgradeHelper = new UpgradeHelper(context, name);
        DaoSession session = new DaoMaster(upgradeHelper.getWritableDb()).newSession();
        Field field = BaseApp.class.getDeclaredField("mDaoSession");
        field.setAccessible(true);
        field.set(null, session);
        return session;
    }
}
