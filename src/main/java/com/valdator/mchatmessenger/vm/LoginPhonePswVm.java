/*
 * Backs the phone login screen, which logs in either by password or by SMS code depending on
 * codeLogin in LoginPhonePswData. Results from the password-login and code-verification
 * repositories are merged into one LiveData, so the screen observes a single stream whichever path
 * ran. sendCode starts a one-second countdown timer the first time it is called and asks the
 * send-code repository for a code; onCleared stops that timer.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.bean.LoginTokenBean;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.data.LoginPhonePswData;
import com.valdator.mchatmessenger.model.LoginInfoModel;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.repository.LoginRep;
import com.valdator.mchatmessenger.repository.SendVerificationCodeRep;
import com.valdator.mchatmessenger.repository.VerifyLoginCodeRep;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.xmpp.XmppManager;

import java.util.Timer;
import java.util.TimerTask;

public class LoginPhonePswVm extends ViewModel {
    private LoginPhonePswData mData = new LoginPhonePswData();
    private LoginRep mLoginRep = new LoginRep();
    private VerifyLoginCodeRep mVerifyLoginRep = new VerifyLoginCodeRep();
    private SendVerificationCodeRep mSendCodeRep = new SendVerificationCodeRep();
    private MediatorLiveData<LoadingData<LoginTokenBean>> mLoginResult;
    private Timer mCountDown;

    public LoginPhonePswVm() {
        mLoginResult = new MediatorLiveData<>();
        // Each source's value is forwarded unchanged, so observers see whichever repository
        // emitted last.
        mLoginResult.addSource(mLoginRep.getLoginResult(), data -> mLoginResult.setValue(data));
        mLoginResult.addSource(mVerifyLoginRep.getVerifyResult(), data -> mLoginResult.setValue(data));
    }

    public LoginPhonePswData getPswData() {
        return mData;
    }

    public LiveData<LoadingData<LoginTokenBean>> getLoginResult() {
        return mLoginResult;
    }

    public LiveData<LoadingData> getSendCodeResult() {
        return mSendCodeRep.getSendCodeResult();
    }


    public void login(String areaCode,String phone,String recover) {
        if (mData.codeLogin.get()) {
            // In code-login mode, recover "1" logs in with the stored auto-login token instead of
            // checking the typed code; when no LoginInfo record exists the token passed is null.
            if ("1".equals(recover)) {
                LoginInfoModel loginInfoModel = LoginInfoSql.query();
                String token = null;
                if (loginInfoModel != null) {
                    token = loginInfoModel.getUserToken();
                }
                XmppManager.getInstance().loginFromToken(token, recover);
            } else {
                // TextTransferUtil combines the area code and phone number, the same way as for
                // password login below.
                mVerifyLoginRep.verifyCode(TextTransferUtil.transAreaCode(areaCode, phone), mData.code.get());
            }
        }else{
            mLoginRep.login(TextTransferUtil.transAreaCode(areaCode,phone),mData.psw.get(), recover);
        }


    }

    public void saveLoginInfo(LoginTokenBean loginTokenBean) {

        if (loginTokenBean != null) {
            // The JID and auto-login token are stored before the token login starts.
            LoginInfoSql.save(loginTokenBean.getJid(), loginTokenBean.getAuto_login_token());
            XmppManager.getInstance().loginFromToken(loginTokenBean.getAuto_login_token());
        }
    }

    public void sendCode(String areaCode, String phone,String validate) {
        // The timer is created only on the first call and reused afterwards; later calls just
        // request a new code.
        if (mCountDown == null) {
            mCountDown = new Timer();
            mCountDown.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread every 1000 ms, starting at once, and stops
                    // decrementing at zero; for example 3 goes to 2, 1, 0 and then stays at 0.
                    int countDown = mData.countDown.get();
                    if (countDown > 0) {
                        mData.countDown.set(--countDown);
                    }
                }
            }, 0, 1000);
        }
        mSendCodeRep.resend("login", areaCode, phone,validate);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The login repository gets its cleanup call, and the countdown timer, if it was started,
        // is cancelled so it stops ticking after the screen is gone.
        mLoginRep.onCleared();
        if (mCountDown != null) {
            mCountDown.cancel();
        }
    }
}
