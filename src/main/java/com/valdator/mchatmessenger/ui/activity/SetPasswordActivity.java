/*
 * Sets a password for a phone number. The area code, phone and after-success mode come from
 * getStartIntent on first launch, or from saved state after recreation. On confirm, the two
 * password fields are compared; if they match, SetPasswordVm is asked to set the password with an
 * action string chosen by the mode. The result LiveData is watched by a LoadingObserver. Its
 * onFinish shows a success toast, then either opens phone/password login or returns RESULT_OK and
 * finishes.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.BR;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.SetPasswordVm;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_set_password)
public class SetPasswordActivity extends LoadingActivity {
    private SetPasswordVm mVm;
    private String mPhone;
    private String mAreaCode;
    /**
     * Holds AFTER_SUCCESS_TO_LOGIN or AFTER_SUCCESS_TO_FINISH; a launch without the extra gets
     * AFTER_SUCCESS_TO_FINISH.
     */
    private byte mAfterSuccess;
    public static final byte AFTER_SUCCESS_TO_LOGIN = 1;
    public static final byte AFTER_SUCCESS_TO_FINISH = 0;
    private static final String PHONE = "phone";
    private static final String AREA_CODE = "areaCode";
    private static final String AFTER_SUCCESS = "afterSuccess";

    public static Intent getStartIntent(Context context, String areaCode, String phone, byte afterSuccess) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra(AREA_CODE, areaCode);
        intent.putExtra(PHONE, phone);
        intent.putExtra(AFTER_SUCCESS, afterSuccess);
        return intent;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.set_psw_confirm) {
            // The two entries must match exactly, and no length or empty check is made here; a
            // mismatch only shows a toast and sends nothing.
            if (mVm.getSetPasswordData().psw.get().equals(mVm.getSetPasswordData().pswAgain.get())) {
                // Login mode sends "offline_set_pasword_with_phone" and any other mode sends
                // "online_set_pasword_with_phone", spelled exactly as the view model receives
                // them.
                mVm.setPassword(mAreaCode, mPhone, mAfterSuccess == AFTER_SUCCESS_TO_LOGIN ? "offline_set_pasword_with_phone" : "online_set_pasword_with_phone");
            } else {
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_input_two_dif));
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Restored values are not checked again; the empty check below applies only on a fresh
        // launch.
        if (savedInstanceState != null) {
            mAreaCode = savedInstanceState.getString(AREA_CODE);
            mPhone = savedInstanceState.getString(PHONE);
            mAfterSuccess = savedInstanceState.getByte(AFTER_SUCCESS);
        } else {
            Intent intent = getIntent();
            mAreaCode = intent.getStringExtra(AREA_CODE);
            mPhone = intent.getStringExtra(PHONE);
            mAfterSuccess = intent.getByteExtra(AFTER_SUCCESS, AFTER_SUCCESS_TO_FINISH);
            // Either value missing or empty throws at once, so callers must build the intent with
            // getStartIntent and non-empty values.
            if (TextUtils.isEmpty(mAreaCode) || TextUtils.isEmpty(mPhone)) {
                throw new NullPointerException("手机号或者区号为null，请用getStartIntent 方法获取intent");
            }
        }
        // ViewModelProvider returns the same SetPasswordVm across configuration changes, so the
        // typed fields and the pending result survive rotation.
        mVm = new ViewModelProvider(this).get(SetPasswordVm.class);
        mBinding.setVariable(BR.data, mVm.getSetPasswordData());

        mVm.getSetPasswordResult().observe(this, new LoadingActivity.LoadingObserver() {
            @Override
            public void onFinish(Object data) {
                super.onFinish(data);
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_set_suc));
                // In login mode the login screen is started without finishing this one, so it
                // stays on the back stack.
                if (mAfterSuccess == AFTER_SUCCESS_TO_LOGIN) {
                    startActivity(LoginPhonePswActivity.getStartIntent(SetPasswordActivity.this, mAreaCode, mPhone));
                } else {
                    setResult(RESULT_OK);
                    finish();
                }

            }
        });
        setViewClickListener(R.id.set_psw_confirm);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(AREA_CODE, mAreaCode);
        outState.putString(PHONE, mPhone);
        outState.putByte(AFTER_SUCCESS, mAfterSuccess);
    }
}
