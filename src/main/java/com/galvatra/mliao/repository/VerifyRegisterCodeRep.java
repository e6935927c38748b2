/*
 * Checks a registration verify code over HTTP and publishes the result through a LiveData. It
 * publishes loading first, then state 0 with the returned login token or state -1 with the failure
 * message.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.galvatra.mliao.bean.LoginTokenBean;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.http.HttpUtils;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.http.callback.BaseCallBack;
import com.galvatra.mliao.util.LoadingDataUtils;

import retrofit2.Call;

public class VerifyRegisterCodeRep extends BaseRepository{
    private MutableLiveData<LoadingData<LoginTokenBean>> mResult = new MutableLiveData<>();
    private Call mCall;

    public LiveData<LoadingData<LoginTokenBean>> getResult() {
        return mResult;
    }

    /**
     * verify code
     */
    public void verifyCode(String phone, String verifyCode) {
        mResult.setValue(LoadingDataUtils.getLoading());
        // The body comes from createRegisterPhone, not the createVerifyCode builder that the bind
        // and login flows use.
        mCall = RetrofitConfig.httpReq().verifyRegisterCode(HttpUtils.createRegisterPhone(phone, verifyCode));
        mCall.enqueue(new BaseCallBack<LoginTokenBean>() {
            @Override
            public void onFail(String errMsg) {
                // Each callback builds a fresh LoadingData by hand instead of using
                // LoadingDataUtils, so every result is a new object.
                LoadingData<LoginTokenBean> loadingData = new LoadingData<>();
                loadingData.setState((byte) -1);
                loadingData.setErr(errMsg);
                mResult.setValue(loadingData);
            }

            @Override
            public void onSuccess(LoginTokenBean bean) {
                LoadingData<LoginTokenBean> loadingData = new LoadingData<>();
                loadingData.setState((byte) 0);
                loadingData.setData(bean);
                mResult.setValue(loadingData);
            }
        });
    }

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        // mCall is null before verifyCode runs; only the most recent call is held and cancelled.
        if (mCall != null)
            mCall.cancel();
    }
}
