/*
 * Decides the start-up path. It reports whether this is the first launch and whether a stored
 * login with a non-empty token exists; startApp uploads logs and persists that the first run is
 * over.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;

import com.valdator.mchatmessenger.keeper.AccountKeeper;
import com.valdator.mchatmessenger.model.LoginInfoModel;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;

public class PreLoadingVm extends BaseVm {

    private AccountKeeper mKeeper;
    /**
     * Read once in the constructor, so isFirstRun keeps returning the value from before launch
     * even after startApp has stored false.
     */
    private boolean isFirstRun;
    private UploadLogVm mUploadLogVm;

    public PreLoadingVm() {
        mKeeper = new AccountKeeper();
        isFirstRun = mKeeper.getIsFirstRun();
        mUploadLogVm = new UploadLogVm();
    }

    public void startApp() {
        mUploadLogVm.upload();
        mKeeper.setIsFirstRun(false);
    }

    public boolean isFirstRun() {
        return isFirstRun;
    }

    public boolean hasLoginInfo() {
        LoginInfoModel model = LoginInfoSql.query();
        return model != null && !TextUtils.isEmpty(model.getUserToken());
    }

    public String getJid() {
        LoginInfoModel model = LoginInfoSql.query();
        return model == null ? "" : model.getUserJid();
    }

    public String getLoginToken() {
        LoginInfoModel model = LoginInfoSql.query();
        return model == null ? "" : model.getUserToken();
    }
}
