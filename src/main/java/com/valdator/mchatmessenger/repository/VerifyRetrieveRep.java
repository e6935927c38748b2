/*
 * Checks the verification code for password recovery over HTTP with the purpose "find" and reports
 * the result through LiveData. verifyCode publishes loading, enqueues the request and keeps it in
 * mCall. The callbacks publish a new LoadingData: state -1 with the error code on failure, or
 * state 0 with no data on success, since the response body is not read. cancelRequest cancels the
 * stored call after the base class's cleanup.
 */
package com.valdator.mchatmessenger.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.http.HttpUtils;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.http.callback.BaseCallBack;
import com.valdator.mchatmessenger.util.LoadingDataUtils;

import retrofit2.Call;

/**
 * 验证找回密码的验证码
 */
public class VerifyRetrieveRep extends BaseRepository {
    private Call mCall;
    private MutableLiveData<LoadingData> mResult=new MutableLiveData<>();

    public LiveData<LoadingData> getVerifyResult(){
        return mResult;
    }

    public void verifyCode(String phone,String code){
        // Published before the request is enqueued, so observers enter the loading state before
        // either callback can report.
        mResult.setValue(LoadingDataUtils.getLoading());
        mCall= RetrofitConfig.httpReq().verifyFindCode(
                HttpUtils.createVerifyCode("find",phone,code));
        mCall.enqueue(new BaseCallBack() {
            @Override
            public void onFail(String errCode) {
                LoadingData loadingData=new LoadingData();
                loadingData.setState((byte) -1);
                loadingData.setErr(errCode);
                mResult.setValue(loadingData);
            }

            @Override
            public void onSuccess(Object data) {
                // Success carries no data; observers only learn that the code was accepted.
                LoadingData loadingData=new LoadingData();
                loadingData.setState((byte) 0);
                mResult.setValue(loadingData);
            }
        });

    }
    @Override
    public void cancelRequest() {
        super.cancelRequest();
        if(mCall!=null)
            mCall.cancel();
    }
}
