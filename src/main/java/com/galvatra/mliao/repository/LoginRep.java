/*
 * Exposes login progress as LiveData of LoadingData. login first posts a loading state and checks
 * the network, then starts the XMPP login and keeps the UUID it returns. onEventMainThread accepts
 * only the LoginResponse whose UUID matches that pending value. It maps the response to state 0 on
 * success, or to state -1 with the result text as the error.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LoadingDataUtils;
import com.galvatra.mliao.util.NetworkUtil;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.LoginResponse;

/**
 * 登录
 */
public class LoginRep extends XmppRepository {

    private MutableLiveData<LoadingData> mLoginResult = new MutableLiveData<>();

    /**
     * UUID of the login in progress; null when no login is pending.
     */
    private String loginUUID;

    public LiveData<LoadingData> getLoginResult() {
        return mLoginResult;
    }

    /**
     * 执行登录
     */
    public void login(String jid, String password) {
        // setValue must run on the main thread, so login has to be called from it.
        mLoginResult.setValue(LoadingDataUtils.getLoading());
        if (!NetworkUtil.isNetworkConnected(BaseApp.getInstance())) {//未连接网络
            // Without a network, error code "900" is posted and no login starts, so no response
            // will be matched.
            mLoginResult.postValue(LoadingDataUtils.getErr("900"));
            return;
        }
        loginUUID = XmppManager.getInstance().login(jid, password);
    }


    public void onEventMainThread(LoginResponse loginResponse) {
        // Ignores responses when no login is pending or when the UUID belongs to another attempt.
        if (TextUtils.isEmpty(loginUUID) || !loginUUID.equals(loginResponse.getUuid())) return;
        // Clearing the UUID makes a repeated response for the same attempt fall through the check
        // above.
        loginUUID = null;
        LoadingData loadingData = new LoadingData<>();
        if (loginResponse.isState()) {
            loadingData.setState((byte) 0);
        } else {
            loadingData.setState((byte) -1);
            loadingData.setErr(loginResponse.getResult());
        }
        mLoginResult.postValue(loadingData);
    }

}
