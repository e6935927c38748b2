/*
 * ViewModel that keeps the bound login form and hands both the login call and its result LiveData
 * to a repository it creates.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.data.LoginUserData;
import com.galvatra.mliao.repository.LoginRep;

public class LoginUserVm extends ViewModel {
    private LoginUserData mLoginUserData = new LoginUserData();
    private LoginRep mRep;

    public LoginUserVm() {
        mRep = new LoginRep();
    }

    public LoginUserData getLoginUserData() {
        return mLoginUserData;
    }

    public LiveData<LoadingData> getLoginResult() {
        return mRep.getLoginResult();
    }

    public void login() {
        // Sends the form's user id and password values as they are at call time.
        mRep.login(mLoginUserData.userId.get(), mLoginUserData.psw.get());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Lets the repository release its own resources when this ViewModel is destroyed.
        mRep.onCleared();
    }
}
