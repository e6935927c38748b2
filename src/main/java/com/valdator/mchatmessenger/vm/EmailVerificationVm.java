/*
 * Backs an email code screen. Resend, verify and cancel go straight to EmailVerificationCodeRep,
 * whose LiveData reports the outcome. A Timer counts the resend countdown held in
 * EmailVerificationData down by one each second.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.data.EmailVerificationData;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.repository.EmailVerificationCodeRep;

import java.util.Timer;
import java.util.TimerTask;

public class EmailVerificationVm extends ViewModel {
    private EmailVerificationData mEmailCodeData = new EmailVerificationData();
    private EmailVerificationCodeRep mEmailCodeRep = new EmailVerificationCodeRep();
    private Timer mCountDown = new Timer();
    private Activity activity;

    public EmailVerificationVm() {
        // Starts at once and ticks every 1000 ms on the Timer's own thread. A value of 3 reads 2,
        // 1, 0 over three ticks and then stays at 0 until something sets it again.
        mCountDown.schedule(new TimerTask() {
            @Override
            public void run() {
                int value = mEmailCodeData.countDown.get();
                if (value > 0){value--;mEmailCodeData.countDown.set(value);}
            }
        },0,1000);
    }

    public LiveData<LoadingData> getSendCodeResult(){
        return mEmailCodeRep.getSendCodeResult();
    }

    public EmailVerificationData getInputCodeData(){
        return mEmailCodeData;
    }

    public void resend(String remindToken,String email) {
        mEmailCodeRep.resend(remindToken,email);
    }

    public void verifyCode(String remindToken, String email, String code) {
        mEmailCodeRep.verifyCode(remindToken,email,code);
    }

    public void cancel() {
        mEmailCodeRep.cancelRequest();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the timer thread so it no longer touches the data after the view model is gone.
        if (mCountDown != null) mCountDown.cancel();
    }
}
