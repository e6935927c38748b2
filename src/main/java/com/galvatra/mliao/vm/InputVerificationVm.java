/*
 * View model for the verification-code screen. It holds the screen's data object, counts its
 * countDown field down once per second on a Timer thread, and passes resend and cancel on to the
 * send-code repository, whose LiveData reports the send result. resend sends the area code and
 * phone held in the data object. onCleared cancels the timer when the view model is discarded.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatra.mliao.data.InputVerificationData;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.repository.SendVerificationCodeRep;

import java.util.Timer;
import java.util.TimerTask;

public class InputVerificationVm extends ViewModel {
    private InputVerificationData mInputCodeData = new InputVerificationData();
    private SendVerificationCodeRep mSendCodeRep = new SendVerificationCodeRep();
    private Timer mCountDown = new Timer();

    public InputVerificationVm() {
        super();
        // Zero delay and a 1000 ms period make the first tick run at once on the timer's own
        // thread, so a countDown of 60 becomes 59 straight away and then drops by one each second.
        // It stops at 0 and never goes negative.
        mCountDown.schedule(new TimerTask() {
            @Override
            public void run() {
                int count = mInputCodeData.countDown.get();
                if (count > 0) {
                    mInputCodeData.countDown.set(--count);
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

    public void resend(String phone) {
        mSendCodeRep.resend(phone, mInputCodeData.areaCode.get(), mInputCodeData.phone.get());
    }

    public void cancel() {
        mSendCodeRep.cancelRequest();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancelling stops further ticks. Without it the timer thread would keep touching the data
        // object after the view model is gone.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
    }
}
