/*
 * Registers a user name and password and reports each stage through one MutableLiveData of
 * LoadingData. register first rejects bad names locally with an error code. It then sets loading
 * and enqueues the request, and the callback publishes either finish with the token bean or the
 * server's error code.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.galvatra.mliao.bean.LoginTokenBean;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.http.HttpUtils;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.http.callback.BaseCallBack;
import com.galvatra.mliao.util.LoadingDataUtils;

import retrofit2.Call;

public class RegisterUserRep extends BaseRepository{

    private MutableLiveData<LoadingData<LoginTokenBean>> mResult;
    private Call mCall;

    public RegisterUserRep() {
        mResult = new MutableLiveData<>();
    }

    public MutableLiveData<LoadingData<LoginTokenBean>> getRegisterResult() {
        return mResult;
    }

    public void register(String userName, String password) {
        // A null or empty name, or one shorter than 3 characters such as "ab", gets "801" without
        // any network call.
        if (TextUtils.isEmpty(userName) || userName.length() < 3) {
            mResult.setValue(LoadingDataUtils.<LoginTokenBean>getErr("801"));
            return;
        }
       // 用户名不能全为数字
       char[] account = userName.toCharArray();
       // code stays true only if every character is an ASCII digit (48 to 57); "12345" ends with
       // "802", while "12a45" breaks at 'a' and proceeds.
       boolean code = true;
       for (char c : account){
           if (c >= 48 && c <= 57){
               continue;
           }else {
               code = false;
               break;
           }
       }
       if (code){
           mResult.setValue(LoadingDataUtils.<LoginTokenBean>getErr("802"));
           return;
       }
        // Loading is published before the call is enqueued, and the call is kept in mCall so
        // cancelRequest can reach it.
        mResult.setValue(LoadingDataUtils.<LoginTokenBean>getLoading());
        mCall = RetrofitConfig.httpReq().registerUserName(HttpUtils.createRegisterUser(userName, password));
        mCall.enqueue(new BaseCallBack<LoginTokenBean>() {
            @Override
            public void onFail(String errorCode) {
                mResult.setValue(LoadingDataUtils.<LoginTokenBean>getErr(errorCode));
            }

            @Override
            public void onSuccess(LoginTokenBean bean) {
                mResult.setValue(LoadingDataUtils.getFinish(bean));
            }
        });
    }

    @Override
    public void cancelRequest() {
        // Guards cancelRequest called before any register request was made.
        if (mCall != null){
            mCall.cancel();
        }
    }
}
