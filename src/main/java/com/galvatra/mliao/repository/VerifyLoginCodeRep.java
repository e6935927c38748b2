/*
 * Checks a login verify code over HTTP only. It publishes loading, then either finish carrying the
 * returned login token or an error carrying the failure message.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.galvatra.mliao.bean.LoginTokenBean;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.event.VerifyCodeEvent;
import com.galvatra.mliao.http.HttpUtils;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.http.callback.BaseCallBack;
import com.galvatra.mliao.util.LoadingDataUtils;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

public class VerifyLoginCodeRep extends BaseRepository{
    private MutableLiveData<LoadingData<LoginTokenBean>> mResult = new MutableLiveData<>();
    private Call mCall;

    public LiveData<LoadingData<LoginTokenBean>> getVerifyResult() {
        return mResult;
    }

    /**
     * verify code
     */
    public void verifyCode(String phone, String verifyCode) {
        mResult.setValue(LoadingDataUtils.getLoading());
        // The request body is built with the "login" action from the phone and code.
        mCall = RetrofitConfig.httpReq().verifyLoginCode(HttpUtils.createVerifyCode("login", phone, verifyCode));
        mCall.enqueue(new BaseCallBack<LoginTokenBean>() {
            @Override
            public void onFail(String errMsg) {
                // Code 1007 also broadcasts a VerifyCodeEvent on the default EventBus before the
                // error state is published, so other listeners can react to it.
                if ("1007".equals(errMsg))
                    EventBus.getDefault().post(new VerifyCodeEvent());
                mResult.setValue(LoadingDataUtils.getErr(errMsg));
            }

            @Override
            public void onSuccess(LoginTokenBean bean) {
                mResult.setValue(LoadingDataUtils.getFinish(bean));
            }
        });
    }

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        // mCall is null until verifyCode runs; a later call replaces it, so only the latest
        // request is cancelled.
        if (mCall != null)
            mCall.cancel();
    }
}
