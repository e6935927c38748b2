/*
 * Drives the email-binding flow. It requests a captcha for the current user's jid and the given
 * email, keeps the returned EmailCaptchaBean, and then verifies a code against that bean's uuid.
 * Every step reports through one LiveData of LoadingData, which is set to loading first and then
 * to finish or error, with toasts alongside. A single Call field holds the request in flight.
 * sendCode and resend cancel it before starting another, and cancelRequest cancels it along with
 * the base class's requests. verifyCode needs an earlier successful sendCode or resend.
 */
package com.valdator.mchatmessenger.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.EmailCaptchaBean;
import com.valdator.mchatmessenger.bean.EmailCaptchaRequest;
import com.valdator.mchatmessenger.bean.VerifyEmailCaptchaRequest;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.event.EmailSettingSuccessEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.BaseHttpCallBack;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.LoadingDataUtils;
import com.valdator.mchatmessenger.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class EmailVerificationCodeRep extends BaseRepository {
    /**
     * The three operations share this one channel and write it with setValue, so they must be
     * called on the main thread.
     */
    private MutableLiveData<LoadingData> mResult = new MutableLiveData<>();
    /**
     * Holds only the latest request. verifyCode replaces it without cancelling the call it held.
     */
    private Call mCall;
    /**
     * Set by a successful send or resend. verifyCode refuses to run while it is null, and its uuid
     * ties the entered code to that request.
     */
    private EmailCaptchaBean captchaBean;

    public LiveData<LoadingData> getSendCodeResult() {
        return mResult;
    }

    public void sendCode(String email) {
        mResult.setValue(LoadingDataUtils.getLoading());

        // Only one captcha request is kept in flight; the previous call is cancelled first.
        if (mCall != null) {
            mCall.cancel();
        }
        EmailCaptchaRequest emailCaptchaRequest = new EmailCaptchaRequest(Variables.getInstance().getJid(), email);
        // An empty string goes in the first argument, where resend passes reminToken.
        mCall = RetrofitConfig.httpIntrusionReq().getEmailCaptcha("", emailCaptchaRequest);
        mCall.enqueue(new BaseHttpCallBack<EmailCaptchaBean>() {
            @Override
            public void onSuccess(EmailCaptchaBean data) {
                mResult.setValue(LoadingDataUtils.getFinish());
                ToastUtils.toast(LanguageUtils.getString(R.string.tip_gain_success));
                captchaBean = data;
            }

            @Override
            public void onFail(String err) {
                // Error "1012" is reported as finished rather than as an error, but the failure
                // toast is still shown.
                if ("1012".equals(err)) {
                    mResult.setValue(LoadingDataUtils.getFinish());
                } else {
                    mResult.setValue(LoadingDataUtils.getErr(err));
                }
                ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_get_data_fail));
            }
        });

    }

    public void resend(String reminToken, String email) {
        mResult.setValue(LoadingDataUtils.getLoading());

        if (mCall != null) {
            mCall.cancel();
        }
        EmailCaptchaRequest emailCaptchaRequest = new EmailCaptchaRequest(Variables.getInstance().getJid(), email);
        mCall = RetrofitConfig.httpIntrusionReq().getEmailCaptcha(reminToken, emailCaptchaRequest);
        mCall.enqueue(new BaseHttpCallBack<EmailCaptchaBean>() {
            @Override
            public void onSuccess(EmailCaptchaBean data) {
                // Success is reported as a LoadingData with state 0 built by hand, rather than
                // through getFinish().
                LoadingData loadingData = new LoadingData();
                loadingData.setState((byte) 0);
                mResult.setValue(loadingData);
                ToastUtils.toast(LanguageUtils.getString(R.string.tip_gain_success));
                captchaBean = data;
            }

            @Override
            public void onFail(String err) {
                // A 401 becomes a fixed key string the observer can match, with no toast. Any
                // other error also shows the failure toast.
                if ("401".equals(err)) {
                    mResult.setValue(LoadingDataUtils.getErr("invadeGuardGetCode_authorizationFailed"));
                } else {
                    mResult.setValue(LoadingDataUtils.getErr(err));
                    ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_get_data_fail));
                }
            }
        });

    }

    public void verifyCode(String reminToken, String email, String code) {
        // Without a captcha from sendCode or resend there is no uuid to verify against, so the
        // user is prompted to request one and no loading state is emitted.
        if (null == captchaBean) {
            ToastUtils.toast(LanguageUtils.getString(R.string.tip_please_gain_code));
            return;
        }
        mResult.setValue(LoadingDataUtils.getLoading());

        VerifyEmailCaptchaRequest emailCaptchaRequest = new VerifyEmailCaptchaRequest();
        emailCaptchaRequest.setJid(Variables.getInstance().getJid());
        emailCaptchaRequest.setEmail(email);
        emailCaptchaRequest.setUuid(captchaBean.getUuid());
        emailCaptchaRequest.setCaptcha(code);

        mCall = RetrofitConfig.httpIntrusionReq().verifyEmailCaptcha(reminToken, emailCaptchaRequest);
        mCall.enqueue(new BaseHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The finish state carries the server's string, and an EmailSettingSuccessEvent is
                // posted on the default EventBus for any subscriber.
                mResult.setValue(LoadingDataUtils.getFinish(data));
                ToastUtils.toast(LanguageUtils.getString(R.string.create_gesture_confirm_correct));
                EventBus.getDefault().post(new EmailSettingSuccessEvent());
            }

            @Override
            public void onFail(String err) {
                if ("401".equals(err)) {
                    mResult.setValue(LoadingDataUtils.getErr("invadeGuardBindEmail_authorizationFailed"));
                } else {
                    mResult.setValue(LoadingDataUtils.getErr(err));
                    ToastUtils.toast(LanguageUtils.getString(R.string.tip_verify_fail));
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
