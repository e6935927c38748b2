/*
 * Checks a login verification code over HTTP with the purpose "login" and publishes a LoadingData
 * that carries the returned LoginTokenBean. verifyCode publishes loading, enqueues the call and
 * stores it in mCall so that cancelRequest can cancel it. On failure the error code is published;
 * on success the token goes out with the finish state.
 */
package com.valdator.mchatmessenger.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.bean.LoginTokenBean;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.event.VerifyCodeEvent;
import com.valdator.mchatmessenger.http.HttpUtils;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.http.callback.BaseCallBack;
import com.valdator.mchatmessenger.util.LoadingDataUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 验证登录验证码
 */
public class VerifyLoginCodeRep extends BaseRepository {
    private MutableLiveData<LoadingData<LoginTokenBean>> mResult = new MutableLiveData<>();
    private Call mCall;

    public LiveData<LoadingData<LoginTokenBean>> getVerifyResult() {
        return mResult;
    }

    /**
     * mCall keeps only the latest call, so cancelRequest reaches only that one.
     */
    public void verifyCode(String phone, String code) {
        mResult.setValue(LoadingDataUtils.getLoading());
        mCall = RetrofitConfig.httpReq().verifyLoginCode(
                HttpUtils.createVerifyCode("login", phone, code));
        mCall.enqueue(new BaseCallBack<LoginTokenBean>() {
            @Override
            public void onFail(String errCode) {
                // For 1007, a VerifyCodeEvent is also posted on the default EventBus, which
                // reaches subscribers that do not observe this LiveData. The error is still
                // published afterwards.
                if ("1007".equals(errCode)) {
                    //验证码错误
                    VerifyCodeEvent verifyCodeEvent = new VerifyCodeEvent();
                    EventBus.getDefault().post(verifyCodeEvent);
                }
                mResult.setValue(LoadingDataUtils.getErr(errCode));
            }

            @Override
            public void onSuccess(LoginTokenBean data) {
                // The token travels inside the finish value, so observers read it from the
                // LoadingData's data.
                mResult.setValue(LoadingDataUtils.getFinish(data));
            }
        });
    }


    @Override
    public void cancelRequest() {
        super.cancelRequest();
        if (mCall != null)
            mCall.cancel();
    }
}
