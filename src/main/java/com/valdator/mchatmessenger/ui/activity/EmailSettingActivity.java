package com.valdator.mchatmessenger.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.EmailCaptchaBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.data.EmailVerificationData;
import com.valdator.mchatmessenger.event.EmailSettingSuccessEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.RegexUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.EmailVerificationVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 邮箱设置的Activity
 */
@LayoutId(R.layout.activity_email_setting)
public class EmailSettingActivity extends LoadingActivity implements View.OnClickListener {
    private static final String TAG = "EmailSettingActivity";
    private TextView tv_get_captcha;
    private EditText et_email;
    private EmailCaptchaBean emailCaptchaBean;
    private TextView confirm;
    private EditText et_email_verification_code;
    /**
     * Stays empty until it is read from the per-account preferences or fetched. Requests made
     * before then send an empty token.
     */
    private String mRemindToken = "";
    protected EmailVerificationData mData;
    private EmailVerificationVm mVm;
    private Call mCall;
    /**
     * Records which request failed authorization. After a new token arrives, the user gets a
     * prompt to retry, and then this is cleared. The failed request is not re-sent automatically.
     */
    private String mCurrentRetryReq = "";

    @Override
    public void init() {
        tv_get_captcha = findViewById(R.id.tv_get_captcha);
        tv_get_captcha.setOnClickListener(this);
        et_email = findViewById(R.id.et_email);
        et_email_verification_code = findViewById(R.id.et_email_verification_code);
        confirm = findViewById(R.id.confirm);
        confirm.setOnClickListener(this);

        mVm = new ViewModelProvider(this).get(EmailVerificationVm.class);
        mData = mVm.getInputCodeData();

        // Starts with no countdown. A successful send sets it to 60.
        mData.countDown.set(0);

        mBinding.setVariable(31, mData);
        mVm.getSendCodeResult().observe(this, new LoadingObserver() {
            @Override
            public void onFinish(Object data) {
                dismissLoading();
                // The button was turned gray when the request was sent, and turns green again only
                // on success.
                tv_get_captcha.setBackgroundResource(R.drawable.bg_green_button);
                mData.countDown.set(60);
                ToastUtils.toast(LanguageUtils.getString(R.string.verifyCodeActivity_send_succ));
            }

            @Override
            public void onFail(String err) {
                dismissLoading();
                switch (err) {
                    //授权失效，重新获取令牌
                    case "invadeGuardGetCode_authorizationFailed":
                    case "invadeGuardBindEmail_authorizationFailed":
                        mCurrentRetryReq = err;
                        showLoading();
                        XmppManager.getInstance().getRemindAuthorizationToken();
                        break;
                    default:
                        ToastUtils.toastErrorCode(err);
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cached token lives in a preferences file named per account JID. The whole token JSON
        // is stored, not just the token string.
        SharedPreferences sp = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid()));
        String token = sp.getString("remind_token", "");
        // With no cached token, one is fetched, and the loading dialog stays up until
        // ObtainTokenResponse arrives.
        if (!TextUtils.isEmpty(token)) {
            ObtainTokenBean bean = JSON.parseObject(token, ObtainTokenBean.class);
            mRemindToken = bean.getToken();
        } else {
            showLoading();
            XmppManager.getInstance().getRemindAuthorizationToken();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_get_captcha) {
            // The empty check runs before the format check, so each case gets its own message.
            if (TextUtils.isEmpty(et_email.getText().toString())) {
                ToastUtils.toast(getString(R.string.af_hint_input_email_address));
                return;
            }
            if (!RegexUtils.isEmail(et_email.getText().toString())) {
                ToastUtils.toast(getString(R.string.af_hint_wrong_email_format));
                return;
            }
            tv_get_captcha.setBackgroundResource(R.drawable.bg_gray_button);
            mVm.resend(mRemindToken, et_email.getText().toString());
        } else if (id == R.id.confirm) {
            mVm.verifyCode(mRemindToken, et_email.getText().toString(), et_email_verification_code.getText().toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmailSettingSuccessEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse event) {
        dismissLoading();
        if (event.isState()) {
            // The action is matched as this exact string. Successful responses with any other
            // action are ignored.
            if ("get_remind_toke".equals(event.getAction())) {
                String content = event.getJsonContent();
                if (!TextUtils.isEmpty(content)) {
                    ObtainTokenBean bean = JSON.parseObject(content, ObtainTokenBean.class);
                    mRemindToken = bean.getToken();
                    SharedPreferences.Editor editor = SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid()));
                    // commit() writes synchronously, so the token is on disk before the retry
                    // prompt is shown.
                    editor.putString("remind_token", content).commit();

                    switch (mCurrentRetryReq) {
                        case "invadeGuardGetCode_authorizationFailed":
                        case "invadeGuardBindEmail_authorizationFailed":
                            ToastUtil.show(EmailSettingActivity.this, LanguageUtils.getString(R.string.load_failed_retry), 0);
                            break;
                        default:
                            break;
                    }
                    mCurrentRetryReq = "";
                }
            }
        } else {
            // Any failed token response shows the connection error, whatever its action.
            ToastUtil.show(EmailSettingActivity.this, getString(R.string.server_connection_failed_and_try_again_later), 0);
        }
    }
}
