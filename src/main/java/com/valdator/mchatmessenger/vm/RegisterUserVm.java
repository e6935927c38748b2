/*
 * Registration screen ViewModel. It holds the form fields, hands the request to RegisterUserRep,
 * and exposes that repository's LiveData as the result. cancel and onCleared are forwarded to the
 * repository.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.bean.LoginTokenBean;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.data.RegisterUserData;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.repository.RegisterUserRep;
import com.valdator.mchatmessenger.xmpp.XmppManager;

public class RegisterUserVm extends ViewModel {

    private RegisterUserRep mRegisterRep;
    private RegisterUserData mRegisterData;

    public RegisterUserVm() {
        mRegisterData = new RegisterUserData();
        mRegisterRep = new RegisterUserRep();
    }

    public RegisterUserData getRegisterData() {
        return mRegisterData;
    }

    public MutableLiveData<LoadingData<LoginTokenBean>> getRegisterResult() {
        return mRegisterRep.getRegisterResult();
    }

    public void register() {
        // Reads the user name and password from the form at the moment of the call.
        mRegisterRep.register(mRegisterData.userName.get(), mRegisterData.password.get());
    }

    public void cancel() {
        mRegisterRep.cancelRequest();
    }

    /**
     * Adds a registration tip entry for the user, stores the jid and token, then logs into XMPP
     * with the same token.
     */
    public void handleLoginInfo(String userJid, String token) {
        NewsSql.addRegisterUserTip(userJid);
        LoginInfoSql.save(userJid, token);
        XmppManager.getInstance().loginFromToken(token);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mRegisterRep.onCleared();
    }
}
