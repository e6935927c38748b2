/*
 * Drives a username and password registration form. The layout binds to the observable fields of
 * mRegisterData. register sends their current values to the repository, and results arrive through
 * getRegisterResult. cancel and onCleared both end the repository's work.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.data.RegisterUserData;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.repository.VipRegisterUserRep;
import com.valdator.mchatmessenger.xmpp.XmppManager;

/**
 * 填写用户名和密码VM
 */
public class VipRegisterUserVm extends ViewModel {

    private RegisterUserData mRegisterData = new RegisterUserData();
    private VipRegisterUserRep mRegisterRep;
    public VipRegisterUserVm() {
        mRegisterRep = new VipRegisterUserRep();
    }

    public RegisterUserData getRegisterData() {
        return mRegisterData;
    }

    public MutableLiveData<LoadingData<String>> getRegisterResult() {
        return mRegisterRep.getRegisterResult();
    }

    public void register() {
        // The values are read at the moment register is called, so later edits need another call.
        mRegisterRep.register(mRegisterData.userName.get(), mRegisterData.password.get());
    }

    public void cancel() {
        mRegisterRep.cancelRequest();
    }

    /**
     * After a successful registration, records a register-user tip, saves the jid and token, and
     * logs in over XMPP with the token.
     */
    public void handleLoginInfo(String jid, String token) {
        NewsSql.addRegisterUserTip(jid);
        LoginInfoSql.save(jid, token);
        XmppManager.getInstance().loginFromToken(token);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mRegisterRep.onCleared();
    }
}
