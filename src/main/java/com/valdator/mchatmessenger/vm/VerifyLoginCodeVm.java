/*
 * Connects the login-code screen to its repository: verifyCode starts a check, and getVerifyResult
 * reports the outcome as LiveData with loading state. After a successful check, saveLoginInfo
 * stores the jid and token locally and then logs in to XMPP with that token.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.bean.LoginTokenBean;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.repository.VerifyLoginCodeRep;
import com.valdator.mchatmessenger.xmpp.XmppManager;

public class VerifyLoginCodeVm extends ViewModel {

    private VerifyLoginCodeRep mRep;

    public VerifyLoginCodeVm() {
        mRep = new VerifyLoginCodeRep();
    }

    public LiveData<LoadingData<LoginTokenBean>> getVerifyResult() {
        return mRep.getVerifyResult();
    }

    public void verifyCode(String mobile, String code) {
        mRep.verifyCode(mobile, code);
    }

    public void saveLoginInfo(String jid, String token) {
        LoginInfoSql.save(jid, token);
        XmppManager.getInstance().loginFromToken(token);
    }

}
