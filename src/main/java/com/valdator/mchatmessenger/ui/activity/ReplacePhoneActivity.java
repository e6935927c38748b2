/*
 * Replaces the account's bound phone number. The user picks an area code, requests an SMS code
 * behind a verification dialog, and confirms the new number through BindPhoneVm. Two LiveData
 * results drive the screen: a sent code sets the countdown, and a successful bind stores the new
 * number in Variables, returns RESULT_OK and closes. The old number comes from the start intent or
 * from saved state, and it is shown through the Vm data.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.helper.PhoneVerifyHelper;
import com.valdator.mchatmessenger.vm.BindPhoneVm;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_replace_phone)
public class ReplacePhoneActivity extends LoadingActivity {

    /**
     * Key for the old number, used both in the start intent and in the saved instance state.
     */
    private static final String PHONE = "phone";

    private static final int REQ_AREA = 1000;

    private String mOldPhone;
    private PhoneVerifyHelper mPhoneVerifyHelper;
    private BindPhoneVm mVm;

    public static Intent getStartIntent(Context context, String oldPhone) {
        Intent intent = new Intent(context, ReplacePhoneActivity.class);
        intent.putExtra(PHONE, oldPhone);
        return intent;
    }

    /**
     * Automatic re-verifications left for the current send, reset to 2 on each send tap. One tap
     * can open the dialog at most three times: the first opens it, a 1060 failure opens it again,
     * a 1061 failure opens it a third time, and any further failure stops there.
     */
    private int retry = 2;

    /**
     * The helper is built once and reused, and each call opens the dialog again. Only a successful
     * validation calls sendCode with the validate string, so a failed check sends nothing.
     */
    private synchronized void verifyWyCode() {
        if (mPhoneVerifyHelper == null) {
            mPhoneVerifyHelper = new PhoneVerifyHelper(new PhoneVerifyHelper.OnValidListener() {
                @Override
                public void onSuccess(boolean success, String validate) {
                    if (success) {
                        mVm.sendCode(validate);
                    }
                }
            });
        }
        mPhoneVerifyHelper.create(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // After recreation the number comes from onSaveInstanceState, and on first launch it comes
        // from the start intent.
        if (savedInstanceState != null) {
            mOldPhone = savedInstanceState.getString(PHONE);
        } else {
            mOldPhone = getIntent().getStringExtra(PHONE);
        }
        mVm = new ViewModelProvider(this).get(BindPhoneVm.class);
        mBinding.setVariable(31, mVm.getData());
        mVm.getData().oldPhone.set(mOldPhone);
        setViewClickListener(R.id.replace_phone_confirm);
        setViewClickListener(R.id.replace_phone_code_send);
        setViewClickListener(R.id.replace_phone_area_code);
        mVm.getSendCodeResult().observe(this, new LoadingObserver() {
            @Override
            public void onFinish(Object o) {
                super.onFinish(o);
                // Puts 60 into the countdown field before the toast confirms that the SMS was
                // sent.
                mVm.getData().countDown.set(60);
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_sms_send_suc));
            }

            @Override
            public void onFail(String errCode) {
                super.onFail(errCode);
                // Only codes 1060 and 1061 reopen the verify dialog, and only while retries
                // remain. Other errors end with the base observer's handling.
                if (!TextUtils.isEmpty(errCode) && ("1060".equals(errCode) || "1061".equals(errCode))
                        && retry > 0) {
                    // Verification required, retry through the verify dialog
                    retry--;
                    verifyWyCode();
                }
            }
        });
        mVm.getVerifyResult().observe(this, new LoadingObserver() {
            @Override
            public void onFinish(Object o) {
                super.onFinish(o);
                // The stored phone combines the chosen area code with the new number.
                Variables.getInstance().setTel(TextTransferUtil.transAreaCode(mVm.getData().areaCode.get(), mVm.getData().phone.get()));
                setResult(RESULT_OK);
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_bind_phone_suc));
                finish();
            }
        });
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.replace_phone_area_code:
                startActivityForResult(new Intent(this, CountryActivity.class), REQ_AREA);
                break;
            case R.id.replace_phone_code_send:
                retry = 2;
                verifyWyCode();
                break;
            case R.id.replace_phone_confirm:
                mVm.bindPhone();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful country pick that returns data updates the area code, so backing out
        // keeps the previous one.
        if (resultCode == RESULT_OK && requestCode == REQ_AREA && data != null) {
            mVm.getData().areaCode.set(data.getStringExtra("areaCode"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PHONE, mOldPhone);
    }

    @Override
    protected void onDestroy() {
        // The helper is destroyed and dropped along with the activity.
        if (mPhoneVerifyHelper != null) {
            mPhoneVerifyHelper.destroy();
            mPhoneVerifyHelper = null;
        }
        super.onDestroy();
    }
}
