/*
 * Backs the user-ID login screen. login reads the ID and password from LoginUserData and hands
 * them to LoginRep, whose result LiveData is exposed unchanged. onCleared passes the cleanup on to
 * the repository.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.data.LoginUserData;
import com.valdator.mchatmessenger.repository.LoginRep;

public class LoginUserVm extends ViewModel {

    private LoginUserData mLoginUserData = new LoginUserData();
    private LoginRep mRep = new LoginRep();

    public LoginUserData getLoginUserData() {
        return mLoginUserData;
    }

    public LiveData<LoadingData> getLoginResult() {
        return mRep.getLoginResult();
    }

    public void login() {
        // A plain login passes "0" as the recover flag.
        login("0");
    }

    public void login(String recover) {
        mRep.login(mLoginUserData.userId.get(), mLoginUserData.psw.get(),recover);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mRep.onCleared();
    }
}
