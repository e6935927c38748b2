/*
 * Requests a verification code for a phone number and area and publishes the state through one
 * LiveData of LoadingData. sendCode and resend both set loading, cancel the previous call held in
 * mCall, then enqueue a new one built from the same request. They differ only in how results are
 * reported. cancelRequest runs the base class's cancellation and then cancels the held call.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.http.HttpUtils;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.http.callback.BaseCallBack;
import com.galvatra.mliao.util.LoadingDataUtils;
import com.galvatra.mliao.util.TextTransferUtil;

import retrofit2.Call;

public class SendVerificationCodeRep extends BaseRepository{

    private MutableLiveData<LoadingData> mResult;
    private Call mCall;

    public SendVerificationCodeRep() {
        mResult = new MutableLiveData<>();
    }

    public LiveData<LoadingData> getSendCodeResult() {
        return mResult;
    }

    public void sendCode(String phone, String areaName, String areaCode) {
        mResult.setValue(LoadingDataUtils.getLoading());
        //请求前取消之前的请求
        if (mCall != null) {
            mCall.cancel();
        }

        mCall = RetrofitConfig.httpReq().sendVerifyCode(HttpUtils.createSendCode(phone, TextTransferUtil.transAreaCode(areaName, areaCode)));
        mCall.enqueue(new BaseCallBack() {

            @Override
            public void onFail(String errorCode) {
                // In sendCode, error "1012" is published as finish, the same as success; resend
                // reports the same code as an error.
                if ("1012".equals(errorCode)){
                    mResult.setValue(LoadingDataUtils.getFinish());
                }else {
                    mResult.setValue(LoadingDataUtils.getErr(errorCode));
                }
            }

            @Override
            public void onSuccess(Object o) {
                mResult.setValue(LoadingDataUtils.getFinish());
            }
        });
    }
    public void resend(String phone, String areaName, String areaCode) {
        mResult.setValue(LoadingDataUtils.getLoading());

        if (mCall != null) {
            mCall.cancel();
        }
        mCall = RetrofitConfig.httpReq().sendVerifyCode(HttpUtils.createSendCode(phone, TextTransferUtil.transAreaCode(areaName, areaCode)));
        mCall.enqueue(new BaseCallBack() {

            @Override
            public void onFail(String errorCode) {
                mResult.setValue(LoadingDataUtils.getErr(errorCode));
            }

            @Override
            public void onSuccess(Object o) {
                // Resend success publishes a LoadingData built by hand with state 0 and no data,
                // rather than the value from getFinish() that sendCode uses.
                LoadingData<Byte> loadingData = new LoadingData<>();
                loadingData.setState((byte) 0);
                mResult.setValue(loadingData);
            }
        });
    }


    @Override
    public void cancelRequest() {
        // The base class's cancellation runs first, then the held call is cancelled if one was
        // ever made.
        super.cancelRequest();
        if (mCall != null){
            mCall.cancel();
        }
    }
}
