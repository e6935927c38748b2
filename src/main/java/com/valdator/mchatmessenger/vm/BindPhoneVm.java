/*
 * Drives phone binding. sendCode requests a bind code for the entered area code and phone,
 * bindPhone verifies the entered code, and both results come back as LiveData from the two
 * repositories. A Timer started at construction ticks every second and lowers the countdown in
 * BindPhoneData by one until it reaches zero. onCleared cancels the timer.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.data.BindPhoneData;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.repository.SendVerificationCodeRep;
import com.valdator.mchatmessenger.repository.VerifyBindCodeRep;
import com.valdator.mchatmessenger.util.TextTransferUtil;

import java.util.Timer;
import java.util.TimerTask;

public class BindPhoneVm extends ViewModel {
    private BindPhoneData mData = new BindPhoneData();
    private SendVerificationCodeRep mSendRep = new SendVerificationCodeRep();
    private VerifyBindCodeRep mBindRep = new VerifyBindCodeRep();
    private Timer mCountDown;

    public BindPhoneVm() {
        mCountDown = new Timer();
        mCountDown.schedule(new TimerTask() {
            @Override
            public void run() {
                int countDown = mData.countDown.get();
                // The timer keeps running at zero, so setting any positive countdown resumes the
                // ticking. For example, 60 reaches 0 after 60 ticks.
                if (countDown > 0){
                    ObservableInt countDownField = mData.countDown;
                    countDownField.set(--countDown);
                }
            }
        }, 0, 1000);
    }

    public BindPhoneData getData() {
        return mData;
    }

    public LiveData<LoadingData> getVerifyResult() {
        return mBindRep.getVerifyResult();
    }

    public LiveData<LoadingData> getSendCodeResult() {
        return mSendRep.getSendCodeResult();
    }

    public void sendCode(String gCode) {
        mSendRep.resend("bind", mData.areaCode.get(),
                mData.phone.get(), gCode);
    }

    public void bindPhone() {
        // Verification uses the combined form from TextTransferUtil, while sendCode passes the
        // area code and phone separately.
        mBindRep.bindPhone(TextTransferUtil.transAreaCode(mData.areaCode.get(), mData.phone.get()),
                mData.code.get());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCountDown != null)
            mCountDown.cancel();
    }
}
