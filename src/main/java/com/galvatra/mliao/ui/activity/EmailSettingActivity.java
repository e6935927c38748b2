/*
 * Lets the user bind an email address by requesting a verification code and then confirming it.
 * Clicks go to the EmailVerificationVm. A send succeeds only after a non-empty, well-formed
 * address passes the checks. Its result comes back through the LiveData observed in init, which
 * restores the button and sets the countdown to 60. Confirming passes both fields to the view
 * model, and the screen closes only when an EmailSettingSuccessEvent arrives.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.EmailCaptchaBean;
import com.galvatra.mliao.data.EmailVerificationData;
import com.galvatra.mliao.event.EmailSettingSuccessEvent;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.RegexUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.EmailVerificationVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import retrofit2.Call;

@LayoutId(R.layout.activity_email_setting)
public class EmailSettingActivity extends LoadingActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tv_get_captcha;
    private EditText et_email, et_email_verification_code;
    private TextView confirm;
    private static final String TAG = "EmailSettingActivity";
    /**
     * This data object comes from the view model and is also handed to the layout binding, so it
     * is shared between the two.
     */
    protected EmailVerificationData mData;
    private Call mCall;
    private EmailVerificationVm mVm;
    private EmailCaptchaBean emailCaptchaBean;


    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5376, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5376, new Class[0], Void.TYPE);
            return;
        }
        tv_get_captcha = (TextView) findViewById(R.id.tv_get_captcha);
        tv_get_captcha.setOnClickListener(this);
        et_email = (EditText) findViewById(R.id.et_email);
        et_email_verification_code = (EditText) findViewById(R.id.et_email_verification_code);
        confirm = (TextView) findViewById(R.id.confirm);
        confirm.setOnClickListener(this);

        // ViewModelProviders keeps one EmailVerificationVm per activity scope, so the same
        // instance and its data survive a configuration change.
        mVm = ViewModelProviders.of(this).get(EmailVerificationVm.class);
        mData = mVm.getInputCodeData();
        // The countdown starts at 0 each time init runs and becomes 60 only after the server
        // confirms that a code was sent.
        mData.countDown.set(0);

        // binding variable id of the verification data
        mBinding.setVariable(29, mData);
        // The observer is tied to this activity's lifecycle. The code below runs only when the
        // send-code result finishes.
        mVm.getSendCodeResult().observe(this, new LoadingObserver() {
            @Override
            public void onFinish(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 5379, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 5379, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                dismissLoading();
                // This restores the green background that onClick replaced with gray just before
                // the request, so the button looks active again once the send completes.
                tv_get_captcha.setBackgroundResource(R.drawable.bg_green_button);
                mData.countDown.set(60);
                ToastUtils.toast(LanguageUtils.getString(R.string.verifyCodeActivity_send_succ));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5377, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5377, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.confirm:
                // Both fields are passed as typed, with no local checks. This method does not
                // close the screen; that happens in onEventMainThread.
                mVm.verifyCode(et_email.getText().toString(), et_email_verification_code.getText().toString());
                break;
            case R.id.tv_get_captcha:
                // The checks run in order: an empty field gets the "input email" toast before the
                // format check is reached, so each case gets its own message.
                if (TextUtils.isEmpty(et_email.getText().toString())) {
                    ToastUtils.toast(getString(R.string.af_hint_input_email_address));
                    return;
                }
                boolean isEmail = RegexUtils.isEmail(et_email.getText().toString());
                if (!isEmail) {
                    ToastUtils.toast(getString(R.string.af_hint_wrong_email_format));
                    return;
                }
                // The gray background is set before the request, and the success observer switches
                // it back to green.
                tv_get_captcha.setBackgroundResource(R.drawable.bg_gray_button);
                mVm.resend(et_email.getText().toString());
                break;
        }
    }

    public void onEventMainThread(EmailSettingSuccessEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 5378, new Class[]{EmailSettingSuccessEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{event}, this, changeQuickRedirect, false, 5378, new Class[]{EmailSettingSuccessEvent.class}, Void.TYPE);
            return;
        }

        // The event carries no data that is read here; receiving it is enough to close the screen.
        finish();
    }

}
