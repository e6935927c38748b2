/*
 * Backs the verification-code input screen. A Timer counts down the value held in
 * InputVerificationData once per second. Resending and cancelling are delegated to
 * SendVerificationCodeRep, whose LiveData reports the send result. The timer starts in the
 * constructor and is stopped in onCleared.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.data.InputVerificationData;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.repository.SendVerificationCodeRep;

import java.util.Timer;
import java.util.TimerTask;

public class InputVerificationVm extends ViewModel {

    private InputVerificationData mInputCodeData;
    private SendVerificationCodeRep mSendCodeRep;

    private Timer mCountDown;

    public InputVerificationVm() {
        mInputCodeData = new InputVerificationData();
        mSendCodeRep = new SendVerificationCodeRep();

        mCountDown = new Timer();
        // Runs at once and then every 1000 ms on the timer thread, and never goes below zero. For
        // example, 60 reaches 0 after 60 ticks, and later ticks change nothing.
        mCountDown.schedule(new TimerTask() {
            @Override
            public void run() {
                int countDown = mInputCodeData.countDown.get();
                if (countDown > 0) {
                    mInputCodeData.countDown.set(countDown - 1);
                }
            }
        }, 0, 1000);
    }

    public LiveData<LoadingData> getSendCodeResult() {
        return mSendCodeRep.getSendCodeResult();
    }

    public InputVerificationData getInputCodeData() {
        return mInputCodeData;
    }

    public void resend(String type, String validate) {
        // Resending uses whatever area code and phone the data object holds at call time.
        mSendCodeRep.resend(type, mInputCodeData.areaCode.get(), mInputCodeData.phone.get(), validate);
    }

    public void cancel() {
        mSendCodeRep.cancelRequest();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCountDown != null) mCountDown.cancel();
    }
}
