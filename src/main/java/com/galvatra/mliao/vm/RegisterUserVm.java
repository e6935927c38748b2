/*
 * Lifecycle ViewModel for registration. register sends the username and password held in
 * RegisterUserData through the repository, whose LiveData result the screen reads via
 * getRegisterResult. handleLoginInfo takes a jid and token, adds a register tip, saves the login
 * info and then logs in over XMPP with that token.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatra.mliao.bean.LoginTokenBean;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.data.RegisterUserData;
import com.galvatra.mliao.model.sql.LoginInfoSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.repository.RegisterUserRep;
import com.galvatra.mliao.xmpp.XmppManager;

public class RegisterUserVm extends ViewModel{

    private RegisterUserRep mRegisterRep;

    private RegisterUserData mRegisterData = new RegisterUserData();

    public RegisterUserData getRegisterData() {
        return mRegisterData;
    }

    public RegisterUserVm(){
        mRegisterRep = new RegisterUserRep();
    }

    public MutableLiveData<LoadingData<LoginTokenBean>> getRegisterResult(){
        return mRegisterRep.getRegisterResult();
    }

    public void register(){
        mRegisterRep.register(mRegisterData.userName.get(), mRegisterData.password.get());
    }

    public void cancel(){
        mRegisterRep.cancelRequest();
    }

    public void handleLoginInfo(String jid, String token){
        NewsSql.addRegisterUserTip(jid);
        LoginInfoSql.save(jid, token);
        XmppManager.getInstance().loginFromToken(token);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Passes the clear on to the repository so its work ends with this ViewModel.
        mRegisterRep.onCleared();
    }
}
