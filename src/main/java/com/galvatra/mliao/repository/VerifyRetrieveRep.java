/*
 * Sends a phone number and verification code for the "find" flow over Retrofit and reports
 * progress and outcome through one LiveData. verifyCode first publishes a loading value, then
 * enqueues the call; the callback replaces it with state 0 on success, or state -1 plus the error
 * text on failure. cancelRequest runs the base cleanup and then aborts the stored call.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.http.HttpUtils;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.http.callback.BaseCallBack;
import com.galvatra.mliao.util.LoadingDataUtils;

import retrofit2.Call;

public class VerifyRetrieveRep extends BaseRepository{
    private MutableLiveData<LoadingData> mResult = new MutableLiveData<>();
    /**
     * Holds only the latest request: calling verifyCode again overwrites it, so cancelRequest
     * cancels just that one.
     */
    private Call mCall;

    public LiveData<LoadingData> getVerifyResult(){
        return mResult;
    }

    public void verifyCode(String phone, String verifyCode){
        mResult.setValue(LoadingDataUtils.getLoading());
        mCall = RetrofitConfig.httpReq().verifyFindCode(HttpUtils.createVerifyCode("find",phone,verifyCode));
        mCall.enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                LoadingData l = new LoadingData();
                l.setState((byte) 0);
                mResult.setValue(l);
            }

            @Override
            public void onFail(String result) {
                LoadingData l = new LoadingData();
                l.setState((byte) -1);
                l.setErr(result);
                mResult.setValue(l);
            }
        });
    }

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        if (mCall != null){
            mCall.cancel();
        }
    }
}
