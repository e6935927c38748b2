/*
 * Backs a phone-binding screen. The form lives in BindPhoneData. A verification code is sent
 * through SendVerificationCodeRep, and the phone plus code are submitted through
 * VerifyBindCodeRep. The LiveData from each repository is exposed so the screen can observe
 * results. A Timer started in the constructor lowers the data's countDown by one every second, and
 * onCleared cancels that Timer when the ViewModel is discarded.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatra.mliao.data.BindPhoneData;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.repository.SendVerificationCodeRep;
import com.galvatra.mliao.repository.VerifyBindCodeRep;
import com.galvatra.mliao.util.TextTransferUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Timer;
import java.util.TimerTask;

public class BindPhoneVm extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BindPhoneData mData = new BindPhoneData();
    private SendVerificationCodeRep mSendRep = new SendVerificationCodeRep();
    private VerifyBindCodeRep mBindRep = new VerifyBindCodeRep();
    /**
     * One Timer per ViewModel; its background thread lives until onCleared cancels it.
     */
    private Timer mCountDown = new Timer();

    public BindPhoneVm() {
        // decrease the countdown once per second until it reaches zero
        mCountDown.schedule(new TimerTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                // Runs on the Timer's own thread. The value only drops while it is positive, so it
                // rests at 0, and setting a new value restarts the ticking: 60 reaches 0 after 60
                // ticks.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7781, new Class[0], void.class).isSupported) {
                    int time = mData.countDown.get();
                    if (time > 0) {
                        mData.countDown.set(--time);
                    }
                }
            }
        }, 0, 1000);
    }

    public BindPhoneData getData() {
        return mData;
    }

    /**
     * Hands out the repository's LiveData, so observers see every result that repository posts.
     */
    public LiveData<LoadingData> getVerifyResult() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7776, new Class[0], LiveData.class);
        if (result.isSupported) {
            return (LiveData) result.result;
        } else {
            return mBindRep.getVerifyResult();
        }
    }

    public LiveData<LoadingData> getSendCodeResult() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7777, new Class[0], LiveData.class);
        if (result.isSupported) {
            return (LiveData) result.result;
        } else {
            return mSendRep.getSendCodeResult();
        }
    }

    public void sendCode() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7778, new Class[0], void.class).isSupported) {
            // Passes "bind" as the purpose with area code and phone kept separate. bindPhone
            // instead combines them through TextTransferUtil.
            mSendRep.resend("bind", mData.areaCode.get(), mData.phone.get());
        }
    }

    public void bindPhone() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7779, new Class[0], void.class).isSupported) {
            // The outcome arrives through getVerifyResult, not as a return value.
            mBindRep.bindPhone(TextTransferUtil.transAreaCode(mData.areaCode.get(), mData.phone.get()), mData.code.get());
        }
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7780, new Class[0], void.class).isSupported) {
            return;
        }

        super.onCleared();
        // Cancelling stops the Timer thread; otherwise it would keep ticking and keep mData
        // reachable after the screen is gone.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
    }
}
