/*
 * Asks the server over HTTP to send a verification code and reports progress through one LiveData
 * of LoadingData. sendCode and resend follow the same steps. Each publishes a loading value,
 * cancels any call still held in mCall, builds a request from the type, the area code joined to
 * the phone, and the validate value, and then enqueues it. They differ only in how results are
 * published: sendCode treats error code 1012 as a finish, while resend reports every failure as an
 * error and builds its success value by hand. cancelRequest adds cancelling the pending call to
 * the base class's cleanup.
 */
package com.valdator.mchatmessenger.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.http.HttpUtils;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.http.callback.BaseCallBack;
import com.valdator.mchatmessenger.util.LoadingDataUtils;
import com.valdator.mchatmessenger.util.TextTransferUtil;

import retrofit2.Call;

/**
 * 发送验证码
 */
public class SendVerificationCodeRep extends BaseRepository {
    /**
     * Shared by sendCode and resend, so observers see the results of both methods in one stream.
     */
    private MutableLiveData<LoadingData> mResult=new MutableLiveData<>();
    /**
     * Holds only the latest request. Cancelling before reassigning leaves this repository with at
     * most one send request pending.
     */
    private Call mCall;

    public LiveData<LoadingData> getSendCodeResult(){
        return mResult;
    }
    public void sendCode(String type,String areaCode,String phone,String validate){
        mResult.setValue(LoadingDataUtils.getLoading());
        // Cancels the earlier request, if any, before the field is overwritten and that reference
        // is lost.
        if(mCall!=null)
            mCall.cancel();
        mCall= RetrofitConfig.httpReq().sendVerifyCode(
                HttpUtils.createSendCode(type,
                        TextTransferUtil.transAreaCode(areaCode,phone),validate));
        mCall.enqueue(new BaseCallBack() {
            @Override
            public void onFail(String errCode) {
                // Error code 1012 is published as a finish, not an error. Only sendCode does this;
                // resend reports the same code as an error.
                if ("1012".equals(errCode)) {
                    mResult.setValue(LoadingDataUtils.getFinish());
                } else {
                    mResult.setValue(LoadingDataUtils.getErr(errCode));
                }
            }

            @Override
            public void onSuccess(Object data) {
                mResult.setValue(LoadingDataUtils.getFinish());
            }
        });
    }

    public void resend(String type,String areaCode,String phone,String validate) {
        mResult.setValue(LoadingDataUtils.getLoading());
        if (mCall != null)
            mCall.cancel();
        mCall = RetrofitConfig.httpReq().sendVerifyCode(
                HttpUtils.createSendCode(type,
                        TextTransferUtil.transAreaCode(areaCode, phone), validate));
        mCall.enqueue(new BaseCallBack() {

            @Override
            public void onFail(String errCode) {
                mResult.setValue(LoadingDataUtils.getErr(errCode));
            }

            @Override
            public void onSuccess(Object data) {
                // Builds the success value directly with state 0 instead of using
                // LoadingDataUtils.getFinish().
                LoadingData loadingData = new LoadingData();
                loadingData.setState((byte) 0);
                mResult.setValue(loadingData);
            }
        });
    }
        @Override
    public void cancelRequest() {
        // Runs the base cleanup first, then cancels this repository's own call; mCall stays null
        // until a send has been made.
        super.cancelRequest();
        if(mCall!=null)
            mCall.cancel();
    }
}
