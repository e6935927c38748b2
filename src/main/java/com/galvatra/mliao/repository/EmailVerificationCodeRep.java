/*
 * Requests an email captcha for the current user's jid, keeps the returned bean, and later checks
 * a code the user typed against it. Every step reports through one shared MutableLiveData of
 * LoadingData. sendCode or resend must succeed before verifyCode, because verifyCode needs the
 * uuid from the stored captcha bean and otherwise only shows a toast. Each request posts a loading
 * state first, then its Retrofit callback posts a finish or error state and a toast. A successful
 * check also posts an EmailSettingSuccessEvent on the default EventBus.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.EmailCaptchaBean;
import com.galvatra.mliao.bean.EmailCaptchaRequest;
import com.galvatra.mliao.bean.VerifyEmailCaptchaRequest;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.event.EmailSettingSuccessEvent;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.BaseHttpCallBack;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LoadingDataUtils;
import com.galvatra.mliao.util.ToastUtils;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

/**
 * <pre>
 * 邮箱验证码
 * </pre>
 */
public class EmailVerificationCodeRep extends BaseRepository {
    /**
     * Single result stream shared by send, resend and verify, so observers see the state of
     * whichever request answered last.
     */
    private MutableLiveData<LoadingData> mResult;

    /**
     * Set only by a successful send or resend; its uuid ties the later verify request to the
     * captcha that was issued.
     */
    private EmailCaptchaBean captchaBean;

    /**
     * Most recent request; replaced by each send, resend and verify, and cancelled by
     * cancelRequest.
     */
    private Call mCall;

    public EmailVerificationCodeRep() {
        mResult = new MutableLiveData<>();
    }

    public LiveData<LoadingData> getSendCodeResult() {
        return mResult;
    }

    public void sendCode(String email) {
        mResult.setValue(LoadingDataUtils.getLoading());
        // Cancels a pending request so only the newest one can update mResult and captchaBean.
        if (mCall != null) {
            mCall.cancel();
        }
        EmailCaptchaRequest emailCaptchaRequest = new EmailCaptchaRequest(Variables.getInstance().getJid(),email);
        mCall = RetrofitConfig.httpIntrusionReq().getEmailCaptcha(emailCaptchaRequest);
        mCall.enqueue(new BaseHttpCallBack<EmailCaptchaBean>() {
            @Override
            public void onFail(String errHint) {
                // An error hint of "1012" is posted as a finish state rather than an error, yet
                // the failure toast below is still shown.
                if ("1012".equals(errHint)) {
                    mResult.setValue(LoadingDataUtils.getFinish());
                } else {
                    mResult.setValue(LoadingDataUtils.getErr(errHint));
                }
                ToastUtils.toast(BaseApp.getInstance().getString(R.string.momentsActivity_vm_get_data_fail));
            }

            @Override
            public void onSuccess(EmailCaptchaBean bean) {
                mResult.setValue(LoadingDataUtils.getFinish());
                ToastUtils.toast(BaseApp.getInstance().getString(R.string.tip_gain_success));
                captchaBean = bean;
            }
        });
    }

    /**
     * Sends the same request as sendCode, but every failure is posted as an error and success
     * posts its own state object.
     */
    public void resend(String email) {
        mResult.setValue(LoadingDataUtils.getLoading());
        if (mCall != null) {
            mCall.cancel();
        }
        EmailCaptchaRequest emailCaptchaRequest = new EmailCaptchaRequest(Variables.getInstance().getJid(),email);
        mCall = RetrofitConfig.httpIntrusionReq().getEmailCaptcha(emailCaptchaRequest);
        mCall.enqueue(new BaseHttpCallBack<EmailCaptchaBean>() {
            @Override
            public void onFail(String errHint) {
                mResult.setValue(LoadingDataUtils.getErr(errHint));
                ToastUtils.toast(BaseApp.getInstance().getString(R.string.momentsActivity_vm_get_data_fail));
            }

            @Override
            public void onSuccess(EmailCaptchaBean bean) {
                // Builds the success state by hand with state 0 instead of taking it from
                // LoadingDataUtils.getFinish() as sendCode does.
                LoadingData<Byte> loadingData = new LoadingData<>();
                loadingData.setState((byte) 0);
                mResult.setValue(loadingData);
                ToastUtils.toast(BaseApp.getInstance().getString(R.string.tip_gain_success));
                captchaBean = bean;
            }
        });
    }

    public void verifyCode(String email, String captcha) {
        // With no stored captcha there is no uuid to send, so the user is asked to request a code
        // and no loading state is posted.
        if (captchaBean == null) {
            ToastUtils.toast(BaseApp.getInstance().getString(R.string.tip_please_gain_code));
            return;
        }
        mResult.setValue(LoadingDataUtils.getLoading());

        VerifyEmailCaptchaRequest request = new VerifyEmailCaptchaRequest();
        request.setJid(Variables.getInstance().getJid());
        request.setEmail(email);
        request.setUuid(captchaBean.getUuid());
        request.setCaptcha(captcha);
        mCall = RetrofitConfig.httpIntrusionReq().verifyEmailCaptcha(request);
        mCall.enqueue(new BaseHttpCallBack<String>() {
            @Override
            public void onFail(String errHint) {
                mResult.setValue(LoadingDataUtils.getErr(errHint));
                ToastUtils.toast(BaseApp.getInstance().getString(R.string.tip_verify_fail));
            }

            @Override
            public void onSuccess(String bean) {
                // The server's string reply reaches observers inside the finish state.
                mResult.setValue(LoadingDataUtils.getFinish(bean));
                ToastUtils.toast(BaseApp.getInstance().getString(R.string.create_gesture_confirm_correct));

                // Tells other subscribers that the email setting succeeded, after the LiveData and
                // the toast have been updated.
                EventBus.getDefault().post(new EmailSettingSuccessEvent());
            }
        });

    }

    @Override
    public void cancelRequest() {
        // Runs the base cleanup first, then cancels this repository's own pending call, if any.
        super.cancelRequest();
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
