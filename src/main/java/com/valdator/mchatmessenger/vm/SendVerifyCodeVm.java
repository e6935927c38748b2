/*
 * Verification code screen ViewModel. It holds the phone input and hands sending to
 * SendVerificationCodeRep, whose LiveData is exposed as the result. cancel and onCleared are
 * forwarded to the repository.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.data.InputPhoneData;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.repository.SendVerificationCodeRep;

public class SendVerifyCodeVm extends ViewModel {

    private InputPhoneData mInputData;
    private SendVerificationCodeRep mSendRep;

    public SendVerifyCodeVm() {
        mInputData = new InputPhoneData();
        mSendRep = new SendVerificationCodeRep();
    }

    public InputPhoneData getInputPhoneData() {
        return mInputData;
    }

    public LiveData<LoadingData> getSendCodeResult() {
        return mSendRep.getSendCodeResult();
    }

    public void sendCode(String type, String validate) {
        // Takes the area code and phone number from the input data at call time.
        sendCode(type, mInputData.getAreaCode(), mInputData.phone.get(), validate);
    }

    public void sendCode(String type, String area, String phone, String validate) {
        mSendRep.sendCode(type, area, phone, validate);
    }

    public void cancel() {
        mSendRep.cancelRequest();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mSendRep.onCleared();
    }
}
