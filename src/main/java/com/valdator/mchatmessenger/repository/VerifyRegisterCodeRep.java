/*
 * Checks a registration verification code over HTTP and publishes the outcome, with the
 * LoginTokenBean returned on success. verifyCode publishes loading and builds the request body
 * with createRegisterPhone rather than createVerifyCode. It then enqueues the call and keeps it in
 * mCall for cancelRequest. Results are built by hand: state -1 with the error code on failure, or
 * state 0 with the token on success.
 */
package com.valdator.mchatmessenger.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.bean.LoginTokenBean;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.http.HttpUtils;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.http.callback.BaseCallBack;
import com.valdator.mchatmessenger.util.LoadingDataUtils;

import retrofit2.Call;

/**
 * 验证注册验证码
 */
public class VerifyRegisterCodeRep extends BaseRepository {
    private MutableLiveData<LoadingData<LoginTokenBean>> mResult=new MutableLiveData<>();
    private Call mCall;

    public LiveData<LoadingData<LoginTokenBean>> getResult(){
        return mResult;
    }

    public void verifyCode(String phone,String code){
        mResult.setValue(LoadingDataUtils.getLoading());
        mCall= RetrofitConfig.httpReq().verifyRegisterCode(HttpUtils.
                createRegisterPhone(phone,code));
        mCall.enqueue(new BaseCallBack<LoginTokenBean>() {
            @Override
            public void onFail(String errCode) {
                // Each result uses a fresh LoadingData, so a value already delivered to observers
                // is not changed afterwards.
                LoadingData<LoginTokenBean> loadingData=new LoadingData<>();
                loadingData.setState((byte) -1);
                loadingData.setErr(errCode);
                mResult.setValue(loadingData);
            }

            @Override
            public void onSuccess(LoginTokenBean data) {
                LoadingData<LoginTokenBean> loadingData=new LoadingData<>();
                // State 0 marks success here, against the -1 used for failure above.
                loadingData.setState((byte) 0);
                loadingData.setData(data);
                mResult.setValue(loadingData);
            }
        });
    }

    @Override
    public void cancelRequest() {
        // Runs the base cleanup, then cancels the HTTP call, which is null until verifyCode has
        // run.
        super.cancelRequest();
        if(mCall!=null)
            mCall.cancel();
    }
}
