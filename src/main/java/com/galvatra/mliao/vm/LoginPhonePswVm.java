/*
 * Architecture-components ViewModel behind a phone login screen that supports either password or
 * SMS-code login. Both the password and the code-verification repositories feed one merged
 * LiveData, so the screen observes a single login result whichever path was used. A Timer started
 * on the first code request ticks a shared countdown once per second. After a successful login,
 * saveLoginInfo stores the returned token and starts the XMPP session with it. onCleared stops the
 * timer.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatra.mliao.bean.LoginTokenBean;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.data.LoginPhonePswData;
import com.galvatra.mliao.model.sql.LoginInfoSql;
import com.galvatra.mliao.repository.LoginRep;
import com.galvatra.mliao.repository.SendVerificationCodeRep;
import com.galvatra.mliao.repository.VerifyLoginCodeRep;
import com.galvatra.mliao.util.TextTransferUtil;
import com.galvatra.mliao.xmpp.XmppManager;

import java.util.Timer;
import java.util.TimerTask;

public class LoginPhonePswVm extends ViewModel {
    /**
     * Holds the form state shared with the view: the login mode flag, the password, the code and
     * the countdown.
     */
    private LoginPhonePswData mData;
    private LoginRep mLoginRep;
    private VerifyLoginCodeRep mVerifyLoginRep;
    private SendVerificationCodeRep mSendCodeRep;
    private MediatorLiveData<LoadingData<LoginTokenBean>> mLoginResult;
    private Timer mCountDown;

    public LoginPhonePswVm() {
        mData = new LoginPhonePswData();
        mLoginRep = new LoginRep();
        mVerifyLoginRep = new VerifyLoginCodeRep();
        mSendCodeRep = new SendVerificationCodeRep();
        // Each source simply forwards its value, so the latest result from either repository wins.
        mLoginResult = new MediatorLiveData<>();
        mLoginResult.addSource(mLoginRep.getLoginResult(), loadingData -> {
            mLoginResult.setValue(loadingData);
        });
        mLoginResult.addSource(mVerifyLoginRep.getVerifyResult(), loadingData -> {
            mLoginResult.setValue(loadingData);
        });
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

    /**
     * The codeLogin flag picks the path, and both paths join the area code and phone number
     * through TextTransferUtil first.
     */
    public void login(String areaCode, String phone) {
        if (mData.codeLogin.get()) {
            mVerifyLoginRep.verifyCode(TextTransferUtil.transAreaCode(areaCode, phone),
                    mData.code.get());
        } else {
            mLoginRep.login(TextTransferUtil.transAreaCode(areaCode, phone),
                    mData.psw.get());
        }
    }

    public void saveLoginInfo(LoginTokenBean loginTokenBean) {
        // A null token bean is ignored, so nothing is saved and no XMPP login starts.
        if (loginTokenBean == null) {
            return;
        }
        // The token is persisted before the XMPP login is started with the same token.
        LoginInfoSql.save(loginTokenBean.getJid(), loginTokenBean.getAuto_login_token());
        XmppManager.getInstance().loginFromToken(loginTokenBean.getAuto_login_token());
    }

    public void sendCode(String areaCode, String phone) {
        // Only one timer is ever created; later requests reuse it, so setting countDown to a new
        // positive value restarts the countdown without a second timer.
        if (mCountDown == null) {
            mCountDown = new Timer();
            mCountDown.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs immediately and then every 1000 ms, decrementing by one but never below
                    // zero, so 60 reaches 0 after 60 decrements and then stays there.
                    int time = mData.countDown.get();
                    if (time > 0) {
                        mData.countDown.set(--time);
                    }
                }
            }, 0, 1000);
        }
        // The resend request goes out on every call, whether the timer was just created or already
        // running.
        mSendCodeRep.resend("login", areaCode, phone);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        mLoginRep.onCleared();
        // Cancelling the timer stops further countdown ticks once the ViewModel is cleared.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
    }

}
