/*
 * Answers startup questions before the first screen: whether this is the first run, whether a
 * saved login token exists, and what it is. startApp uploads logs through UploadLogVm and records
 * in AccountKeeper that the first run is over.
 */
package com.galvatra.mliao.vm;

import android.text.TextUtils;

import com.galvatra.mliao.keeper.AccountKeeper;
import com.galvatra.mliao.model.LoginInfoModel;
import com.galvatra.mliao.model.sql.LoginInfoSql;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreLoadingVm extends BaseVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AccountKeeper mKeeper = new AccountKeeper();
    /**
     * Read once at construction, so it stays true for this instance even after startApp stores
     * false.
     */
    private boolean isFirstRun;
    private UploadLogVm mUploadLogVm;

    public PreLoadingVm() {
        isFirstRun = mKeeper.getIsFirstRun();
        mUploadLogVm = new UploadLogVm();
    }

    public void startApp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mUploadLogVm.upload();
        mKeeper.setIsFirstRun(false);
    }

    public boolean isFirstRun() {
        return isFirstRun;
    }

    public boolean hasLoginInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8343, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8343, new Class[0], Boolean.TYPE);
        }
        LoginInfoModel loginInfoModel = LoginInfoSql.query();
        // True only when a login row exists and its token is non-empty.
        return !(loginInfoModel == null || TextUtils.isEmpty(loginInfoModel.getUserToken()));
    }

    public String getLoginToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8344, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8344, new Class[0], String.class);
        }
        LoginInfoModel loginInfoModel = LoginInfoSql.query();
        // Returns an empty string when no login row is saved.
        return loginInfoModel == null ? "" : loginInfoModel.getUserToken();
    }
}
