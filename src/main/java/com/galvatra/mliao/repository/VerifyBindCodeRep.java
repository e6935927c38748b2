/*
 * Binds a phone number in two steps. The verify code is first checked over HTTP, and on success
 * the binding is sent over XMPP. The outcome then arrives as a RegisterRes event that sets the
 * result.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.http.HttpUtils;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.http.callback.BaseCallBack;
import com.galvatra.mliao.util.LoadingDataUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.RegisterRes;

import retrofit2.Call;

public class VerifyBindCodeRep extends XmppRepository{
    private MutableLiveData<LoadingData> mResult = new MutableLiveData<>();
    private Call mCall;

    public LiveData<LoadingData> getVerifyResult() {
        return mResult;
    }

    /**
     * bind
     *
     * @param phone       phone
     * @param verifyCode  verify code
     */
    public void bindPhone(final String phone, String verifyCode) {
        // An HTTP failure publishes its error message directly, and the XMPP step never runs.
        mResult.setValue(LoadingDataUtils.getLoading());
        String post = HttpUtils.createVerifyCode("bind", phone, verifyCode);
        mCall = RetrofitConfig.httpReq().verifyBindCode(post);
        mCall.enqueue(new BaseCallBack() {
            @Override
            public void onFail(String errMsg) {
                mResult.setValue(LoadingDataUtils.getErr(errMsg));
            }

            @Override
            public void onSuccess(Object bean) {
                XmppManager.getInstance().isBind(phone);
            }
        });
    }

    /**
     * No request id is checked here, so any RegisterRes event sets the result, and every failure
     * is reported as code 1003 regardless of the response.
     */
    public void onEventMainThread(RegisterRes res) {
        if (res.isState()) {
            mResult.setValue(LoadingDataUtils.getFinish());
        } else {
            mResult.setValue(LoadingDataUtils.getErr("1003"));
        }
    }

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        // mCall is null until bindPhone runs; cancelling only stops the HTTP step, not an XMPP
        // bind already sent.
        if (mCall != null)
            mCall.cancel();
    }
}
