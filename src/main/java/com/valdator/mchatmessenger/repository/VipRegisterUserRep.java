/*
 * Validates VIP registration input in a fixed order and publishes the first failing check as an
 * error code through one LiveData. If every check passes it publishes a loading state and hands
 * the request to the XMPP manager. The server's answer comes back as a VipRegisterResponse event
 * on the main thread and becomes a finish or error state on the same LiveData.
 */
package com.valdator.mchatmessenger.repository;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.util.CheckMatchUtils;
import com.valdator.mchatmessenger.util.LoadingDataUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.VipRegisterResponse;
import com.teltano.bxlib.log.BLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class VipRegisterUserRep extends XmppRepository {

    /**
     * Observers get both validation errors and the registration outcome here. Because setValue is
     * used, register must be called on the main thread.
     */
    private MutableLiveData<LoadingData<String>> mResult = new MutableLiveData<>();
    private Call mCall;

    private boolean isVip;

    public MutableLiveData<LoadingData<String>> getRegisterResult()
    {
        return mResult;
    }

    public void register(String account,String password)
    {
        // Checks stop at the first failure, so only one code is reported. An empty account or one
        // shorter than 3 characters gives 801.
        if(TextUtils.isEmpty(account) || account.length()<3)
        {
            mResult.setValue(LoadingDataUtils.getErr("801"));
            return;
        }
        char[] chars = account.toCharArray();
        if(account.contains("_"))
        {
            mResult.setValue(LoadingDataUtils.getErr("803"));
            return;
        }
        boolean isNumberStar = true;
        // Looks for any non-digit character. "12345" stays all-digit and is rejected with 802,
        // while "a123" breaks out on its first character.
        for (int i = 0; i < chars.length; i++) {
            char a = chars[i];
            if (a < 0x30 || a > 0x39) {
                isNumberStar = false;
                break;
            }
        }
        if (isNumberStar) {
            mResult.setValue(LoadingDataUtils.getErr("802"));
            return;
        }
        if(!CheckMatchUtils.checkAccountLegality(account))
        {
            // The logged flag is always false here, since an all-digit account has already
            // returned.
            BLog.i("Vip", "isNumberStar:  " + isNumberStar);
            mResult.setValue(LoadingDataUtils.getErr("804"));
            return ;
        }
        // Password length must be 6 to 16 inclusive, so lengths of 5 or 17 give 805.
        if(TextUtils.isEmpty(password) || password.length()<6 || password.length()>16)
        {
            mResult.setValue(LoadingDataUtils.getErr("805"));
            return ;
        }
        BLog.i("Vip","check password: "+CheckMatchUtils.checkPasswordLegality(password));
        if(!CheckMatchUtils.checkPasswordLegality(password)){
            mResult.setValue(LoadingDataUtils.getErr("806"));
            return ;
        }
        // Loading is published before the request is sent; the final state arrives later through
        // onEventMainThread.
        mResult.setValue(LoadingDataUtils.getLoading());
        XmppManager.getInstance().vipRegister(account,password);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VipRegisterResponse event) {
        // The response's result string becomes the payload on success or the error code on
        // failure.
        if(event.isState()) {

            mResult.setValue(LoadingDataUtils.getFinish(event.getResult()));

        } else {
            mResult.setValue(LoadingDataUtils.getErr(event.getResult()));
        }

    }

    @Override
    public void cancelRequest() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
