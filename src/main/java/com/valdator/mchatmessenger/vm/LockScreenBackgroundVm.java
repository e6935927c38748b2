/*
 * Keeps the list for the lock-screen background preview. Within this class the list gets at most
 * one entry: either the saved background from the user's auto-lock record, or a newly picked path
 * given to setBackground.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.AutoLockModel;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;

import java.util.ArrayList;

public class LockScreenBackgroundVm extends BaseVm {

    public final ArrayList<ItemLockScreenBackgroundVm> backgrounds = new ArrayList<>();
    private String mUserJid;

    public LockScreenBackgroundVm(String userJid) {
        mUserJid = userJid;
        initDb();
    }

    private void initDb() {
        AutoLockModel autoLock = AutoLockSql.queryExternal(mUserJid);
        // With no stored auto-lock record, or a record without a background image, the list stays
        // empty.
        if (autoLock == null) {
            return;
        }
        if (!TextUtils.isEmpty(autoLock.getBgImg())) {
            backgrounds.add(new ItemLockScreenBackgroundVm(autoLock,null));
        }
    }

    public void setBackground(String path) {
        // Clearing first means a picked image replaces the saved background instead of adding a
        // second preview.
        backgrounds.clear();
        backgrounds.add(new ItemLockScreenBackgroundVm(null,path));
    }

}
