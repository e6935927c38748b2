/*
 * Drives email code verification. resend and verifyCode forward the session id to
 * EmailVerificationCodeRep, whose LiveData carries the results, and cancel aborts a pending
 * request. A Timer started at construction lowers the bound countDown value once per second until
 * it reaches zero, so the screen only has to set countDown to start a wait. The timer is cancelled
 * in onCleared.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatra.mliao.data.EmailVerificationData;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.repository.EmailVerificationCodeRep;

import java.util.Timer;
import java.util.TimerTask;

public class EmailVerificationVm extends ViewModel{
    private Activity activity;
    private EmailVerificationData mEmailCodeData;
    private EmailVerificationCodeRep mEmailCodeRep;

    private Timer mCountDown;

    public EmailVerificationVm() {
        mEmailCodeData = new EmailVerificationData();
        mEmailCodeRep = new EmailVerificationCodeRep();

        mCountDown = new Timer();
        // Fires immediately and then every 1000 ms on the Timer's own background thread, for the
        // whole life of the view model, even while countDown is already zero. For example, a value
        // of 60 reaches 0 after about 60 seconds and stays there.
        mCountDown.schedule(new TimerTask() {
            @Override
            public void run() {
                // 每秒倒计时减一
                int countDown = mEmailCodeData.countDown.get();
                // This guard keeps the value from going below zero.
                if (countDown > 0) {
                    mEmailCodeData.countDown.set(countDown - 1);
                }
            }
        }, 0, 1000);
    }

    /**
     * 请求结果观察者
     */
    public LiveData<LoadingData> getSendCodeResult() {
        return mEmailCodeRep.getSendCodeResult();
    }

    /**
     * 验证码输入数据
     */
    public EmailVerificationData getInputCodeData() {
        return mEmailCodeData;
    }

    /**
     * 重发邮件验证码时调用
     */
    public void resend(String SID) {
        mEmailCodeRep.resend(SID);
    }

    /**
     * 验证码
     */
    public void verifyCode(String code, String SID) {
        mEmailCodeRep.verifyCode(code, SID);
    }

    public void cancel() {
        mEmailCodeRep.cancelRequest();
    }

    @Override
    public void onCleared() {
        super.onCleared();

        if (mCountDown != null) {
            // Stops the timer thread, which would otherwise keep ticking after the screen is gone.
            mCountDown.cancel();
        }
    }
}
