/*
 * A Runnable that BindAccountActivity hands to AsyncTask.execute. run calls saveOfficialAccount on
 * a pool thread, so the two database writes and the finish() call happen off the main thread.
 */
package com.galvatra.mliao.ui.crm;

import com.galvatra.mliao.vo.OfficialAccount;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaveOfficialAccountTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
    private final BindAccountActivity activity;
    private final OfficialAccount account;

    SaveOfficialAccountTask(BindAccountActivity activity, OfficialAccount account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6716, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.saveOfficialAccount(account);
    }

}
