/*
 * Passes login-code verification to a repository and exposes its result as LiveData. Once the
 * caller has a token, saveLoginInfo stores the account and token locally and starts the XMPP login
 * with that token.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatra.mliao.bean.LoginTokenBean;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.model.sql.LoginInfoSql;
import com.galvatra.mliao.repository.VerifyLoginCodeRep;
import com.galvatra.mliao.xmpp.XmppManager;

public class VerifyLoginCodeVm extends ViewModel {
    /**
     * Created along with the ViewModel, so the repository and its LiveData outlive configuration
     * changes.
     */
    private VerifyLoginCodeRep mRep = new VerifyLoginCodeRep();

    public LiveData<LoadingData<LoginTokenBean>> getVerifyResult() {
        return mRep.getVerifyResult();
    }

    public void verifyCode(String account, String code) {
        mRep.verifyCode(account, code);
    }

    public void saveLoginInfo(String account, String token) {
        LoginInfoSql.save(account, token);
        XmppManager.getInstance().loginFromToken(token);
    }
}
