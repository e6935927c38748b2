/*
 * Holds the lock-screen background to preview, with at most one entry in the list.
 */
package com.galvatra.mliao.vm;

import android.text.TextUtils;

import com.galvatra.mliao.model.AutoLockModel;
import com.galvatra.mliao.model.sql.AutoLockSql;

import java.util.ArrayList;

public class LockScreenBackgroundVm extends BaseVm {
    private String mUserJid;
    public final ArrayList<ItemLockScreenBackgroundVm> backgrounds = new ArrayList<>();

    public LockScreenBackgroundVm(String userJid) {
        this.mUserJid = userJid;
        initDb();
    }

    private void initDb() {
        // Loads the user's stored auto-lock settings and adds the saved background only when its
        // image path is non-empty.
        AutoLockModel autoLock = AutoLockSql.queryExternal(mUserJid);
        if (autoLock != null) {
            if (!TextUtils.isEmpty(autoLock.getBgImg())) {
                backgrounds.add(new ItemLockScreenBackgroundVm(autoLock, null));
            }
        }
    }

    public void setBackground(String path) {
        // Clearing first keeps the list to a single entry, now built from the newly picked file
        // path instead of a stored model.
        backgrounds.clear();
        backgrounds.add(new ItemLockScreenBackgroundVm(null,path));
    }
}
