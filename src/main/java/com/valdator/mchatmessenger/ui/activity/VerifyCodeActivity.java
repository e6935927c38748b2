/*
 * Base screen for entering an SMS verification code. It takes the area code, phone and countdown
 * from the start intent or from saved state, and handles resending. A resend first runs a
 * PhoneVerifyHelper check; only when that reports valid does the view model resend, using the code
 * type the subclass supplies. If sending fails with either of the two error codes checked, the
 * check runs again automatically. Subclasses supply the code type and the label of the verify
 * button.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.InputVerificationData;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.helper.PhoneVerifyHelper;
import com.valdator.mchatmessenger.vm.InputVerificationVm;

/**
 * 基础的验证码页面
 */
public abstract class VerifyCodeActivity extends LoadingActivity {
    private static final String AREA_CODE = "areaCode";
    private static final String PHONE = "phone";
    private static final String INPUT_CODE = "inputCode";
    private static final String COUNT_DOWN = "countDown";
    protected InputVerificationData mData;
    private InputVerificationVm mVm;

    //验证码重发计数器
    private int retry = 2;

    /**
     * Protected so each subclass can wrap it with its own class; the code itself is not put in the
     * intent.
     */
    protected static Intent getStartIntent(Context context, String areaCode, String phone, int countDown,
            Class<?> activity) {
        Intent intent = new Intent(context, activity);
        intent.putExtra(AREA_CODE, areaCode);
        intent.putExtra(PHONE, phone);
        intent.putExtra(COUNT_DOWN, countDown);
        return intent;
    }

    /**
     * Saves the typed code and remaining countdown so recreating the activity keeps them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(AREA_CODE, mData.areaCode.get());
        outState.putString(PHONE, mData.phone.get());
        outState.putString(INPUT_CODE, mData.code.get());
        outState.putInt(COUNT_DOWN, mData.countDown.get());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mVm = new ViewModelProvider(this).get(InputVerificationVm.class);
        mData = mVm.getInputCodeData();
        // Saved state takes priority over the intent; the countdown defaults to 0 from saved state
        // but to 60 from the intent.
        if (savedInstanceState != null) {
            mData.code.set(savedInstanceState.getString(INPUT_CODE));
            mData.phone.set(savedInstanceState.getString(PHONE));
            mData.areaCode.set(savedInstanceState.getString(AREA_CODE));
            mData.countDown.set(savedInstanceState.getInt(COUNT_DOWN, 0));
        } else {
            Intent intent = getIntent();
            mData.phone.set(intent.getStringExtra(PHONE));
            mData.areaCode.set(intent.getStringExtra(AREA_CODE));
            mData.countDown.set(intent.getIntExtra(COUNT_DOWN, 60));
        }
        mBinding.setVariable(31, mData);

        // On success the countdown restarts at 60; on failure, after the base handling, the two
        // listed error codes start another check while retries remain.
        mVm.getSendCodeResult().observe(this, new LoadingObserver() {
            @Override
            public void onFinish(Object model) {
                dismissLoading();
                mData.countDown.set(60);
                ToastUtils.toast(LanguageUtils.getString(R.string.verifyCodeActivity_send_succ));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                if (!TextUtils.isEmpty(error) && ("1060".equals(error) || "1061".equals(error))) {
                    if (retry > 0) {
                        retry--;
                        verifyWyCode();
                    }
                }
            }
        });
        setViewClickListener(R.id.input_code_resend);
        TextView view = findViewById(R.id.input_code_verify);
        view.setText(getVerifyButtonName());
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.input_code_resend) {
            retry = 2;
            verifyWyCode();
        }
    }

    /**
     * Cancels pending view-model work before the default back handling.
     */
    @Override
    public boolean backDialog() {
        mVm.cancel();
        return super.backDialog();
    }

    private PhoneVerifyHelper mPhoneVerifyHelper;
    /**
     * The helper is created once and reused; each create call starts a new check, and a result
     * that is not valid does nothing.
     */
    private synchronized void verifyWyCode() {
        if (mPhoneVerifyHelper == null) {
            mPhoneVerifyHelper = new PhoneVerifyHelper(new PhoneVerifyHelper.OnValidListener() {
                @Override
                public void onSuccess(boolean isValid, String token) {
                    if (isValid) {
                        mVm.resend(getVerifyCodeType(), token);
                    }
                }
            });
        }
        mPhoneVerifyHelper.create(this);
    }
    @Override
    protected void onDestroy() {
        // Destroys the helper before the activity goes and clears the reference.
        if (mPhoneVerifyHelper != null) {
            mPhoneVerifyHelper.destroy();
            mPhoneVerifyHelper = null;
        }
        super.onDestroy();
    }

    public abstract String getVerifyCodeType();

    public abstract String getVerifyButtonName();

}
