/*
 * Starts a login through XmppManager and reports its progress as LoadingData in a LiveData. login
 * sets a loading state, posts an error and stops when there is no network, and otherwise stores
 * the UUID returned for the request. The EventBus handler later matches a LoginResponse to that
 * UUID and posts either success or the failure result, but the object must be registered with
 * EventBus for responses to arrive.
 */
package com.valdator.mchatmessenger.repository;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.LoadingDataUtils;
import com.valdator.mchatmessenger.util.NetworkUtil;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.LoginResponse;
import com.teltano.bxlib.log.BLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */

public class LoginRep extends XmppRepository {
    /**
     * UUID of the pending login, or null when none is pending. A new login overwrites it, so
     * responses to older requests are ignored, and clearing it after a match drops any duplicate
     * response.
     */
    private String loginUUID;
    private MutableLiveData<LoadingData> mLoginResult = new MutableLiveData<>();

    public LoginRep() {

    }

    public LiveData<LoadingData> getLoginResult() {
        return mLoginResult;
    }

    /**
     * Uses setValue first, so it must be called on the main thread. When the network is down the
     * UUID is left unchanged and no login is started.
     */
    public void login(String phone, String password, String recover) {
        BLog.i("LoginRep", "login phone: " + phone);
        mLoginResult.setValue(LoadingDataUtils.getLoading());
        if (!NetworkUtil.isNetworkConnected(BaseApp.getInstance())) {
            mLoginResult.postValue(LoadingDataUtils.getErr("900"));
            return;
        }
        loginUUID = XmppManager.getInstance().login(phone, password, recover);
    }

    /**
     * 接收登录结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginResponse loginResponse) {
        // A response is taken only while a login is pending and only if its UUID matches.
        if (!TextUtils.isEmpty(loginUUID)) {
            if (loginUUID.equals(loginResponse.getUuid())) {
                loginUUID = null;
                LoadingData loadingData = new LoadingData();
                // State 0 marks success. State -1 marks failure and carries the response's result
                // as the error.
                if (loginResponse.isState()) {
                    loadingData.setState((byte) 0);
                } else {
                    loadingData.setState((byte) -1);
                    loadingData.setErr(loginResponse.getResult());
                }
                mLoginResult.postValue(loadingData);
            }
        }
    }
}
