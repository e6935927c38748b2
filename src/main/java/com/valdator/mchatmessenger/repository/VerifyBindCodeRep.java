/*
 * Binds a phone number in two stages and reports the result through LiveData. bindPhone publishes
 * loading and sends the code to the HTTP verify endpoint with the purpose "bind". An HTTP failure
 * publishes its error code. HTTP success does not finish; it calls isBind on the XMPP layer with
 * the phone. The final outcome comes from the main-thread RegisterRes handler, which publishes
 * finish, or error 1003.
 */
package com.valdator.mchatmessenger.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.http.HttpUtils;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.http.callback.BaseCallBack;
import com.valdator.mchatmessenger.util.LoadingDataUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.RegisterRes;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 绑定手机号
 */
public class VerifyBindCodeRep extends XmppRepository{
    private MutableLiveData<LoadingData> mResult=new MutableLiveData<>();
    private Call mCall;

    public LiveData<LoadingData> getVerifyResult(){
        return mResult;
    }

    public void bindPhone(String phone,String code){
        mResult.setValue(LoadingDataUtils.getLoading());
        mCall=RetrofitConfig.httpReq().verifyBindCode(
                HttpUtils.createVerifyCode("bind",phone,code));
        mCall.enqueue(new BaseCallBack() {
            @Override
            public void onFail(String errCode) {
                mResult.setValue(LoadingDataUtils.getErr(errCode));
            }

            @Override
            public void onSuccess(Object data) {
                // HTTP success leaves the loading state in place; a result is published only when
                // a RegisterRes event arrives.
                XmppManager.getInstance().isBind(phone);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterRes res){
        // Every RegisterRes delivered to this subscriber is taken as the bind outcome. A failed
        // one is always reported as 1003, not the code the response carries.
        if(res.isState()){
            mResult.setValue(LoadingDataUtils.getFinish());
        }else{
            mResult.setValue(LoadingDataUtils.getErr("1003"));
        }
    }

    @Override
    public void cancelRequest() {
        // Cancels only the HTTP call; an isBind request already made is not affected here.
        super.cancelRequest();
        if(mCall!=null)
            mCall.cancel();
    }
}
