/*
 * Holds the phone-input form for sending a verification code and forwards each request to a
 * repository, whose result LiveData it exposes as is. The view observes that result, calls
 * sendCode, and may cancel; onCleared is passed down to the repository.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatra.mliao.data.InputPhoneData;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.repository.SendVerificationCodeRep;

/**
 * 发送验证码VM
 */
public class SendVerifyCodeVm extends ViewModel {
    private InputPhoneData mInputData = new InputPhoneData();
    private SendVerificationCodeRep mSendRep = new SendVerificationCodeRep();

    public InputPhoneData getInputPhoneData() {
        return mInputData;
    }

    /**
     * 发送验证码结果
     */
    public LiveData<LoadingData> getSendCodeResult() {
        return mSendRep.getSendCodeResult();
    }

    /**
     * 发送验证码
     *
     * @param type 类型
     */
    public void sendCode(String type) {
        // The area code and phone are read from the bound form when this is called.
        mSendRep.sendCode(type, mInputData.getAreaCode(), mInputData.phone.get());
    }

    /**
     * 取消请求
     */
    public void cancel() {
        mSendRep.cancelRequest();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        mSendRep.onCleared();
    }
}
