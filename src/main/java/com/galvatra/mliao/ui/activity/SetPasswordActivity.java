/*
 * Sets a password for the account given by an area code and a phone number, which must come
 * through getStartIntent. The confirm click checks that both entries in the view model's data
 * match, then calls SetPasswordVm.setPassword with a type string chosen by the after-success mode.
 * The result LiveData's observer shows a toast, then either opens the phone/password login screen
 * or returns RESULT_OK and finishes. The area code, phone and mode are kept across recreation
 * through the saved bundle.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.SetPasswordVm;

@LayoutId(R.layout.activity_set_password)
public class SetPasswordActivity extends LoadingActivity {

    /**
     * After-success modes. FINISH is also the fallback when the intent carries no mode.
     */
    public static final byte AFTER_SUCCESS_TO_FINISH = 0;
    public static final byte AFTER_SUCCESS_TO_LOGIN = 1;
    private static final String AFTER_SUCCESS = "afterSuccess";
    private static final String AREA_CODE = "areaCode";
    private static final String PHONE = "phone";
    private String mAreaCode;
    private String mPhone;
    private byte mAfterSuccess;
    private SetPasswordVm mVm;

    /**
     * The only supported way to build the start intent. init throws when the area code or phone is
     * empty.
     */
    public static Intent getStartIntent(Context context, @NonNull String areaCode,
                                        @NonNull String phone, byte afterSuccess) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra(AREA_CODE, areaCode);
        intent.putExtra(PHONE, phone);
        intent.putExtra(AFTER_SUCCESS, afterSuccess);
        return intent;
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.set_psw_confirm:
                // The two entries are compared with equals. If they differ, a toast is shown and
                // no request is sent.
                if (mVm.getSetPasswordData().psw.get().equals(mVm.getSetPasswordData().pswAgain.get())) {
                    // AFTER_SUCCESS_TO_LOGIN sends "offline_set_pasword_with_phone", and any other
                    // mode sends "online_set_pasword_with_phone".
                    mVm.setPassword(mAreaCode, mPhone, mAfterSuccess == AFTER_SUCCESS_TO_LOGIN ?
                            "offline_set_pasword_with_phone" : "online_set_pasword_with_phone");
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_input_two_dif));
                }
                break;
        }
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Restored values are not checked again, because they were saved by an instance that
        // passed the check below.
        if (savedInstanceState != null) {
            mAreaCode = savedInstanceState.getString(AREA_CODE);
            mPhone = savedInstanceState.getString(PHONE);
            mAfterSuccess = savedInstanceState.getByte(AFTER_SUCCESS);
        } else {
            Intent intent = getIntent();
            mAreaCode = intent.getStringExtra(AREA_CODE);
            mPhone = intent.getStringExtra(PHONE);
            // A missing extra gives AFTER_SUCCESS_TO_FINISH, so the screen returns RESULT_OK.
            mAfterSuccess = intent.getByteExtra(AFTER_SUCCESS, AFTER_SUCCESS_TO_FINISH);
            if (TextUtils.isEmpty(mAreaCode) || TextUtils.isEmpty(mPhone)) {
                throw new NullPointerException("手机号或者区号为null，请用" +
                        "getStartIntent 方法获取intent");
            }
        }
        // ViewModelProviders keeps the same SetPasswordVm for this activity across configuration
        // changes, so the typed entries and any pending result survive.
        mVm = ViewModelProviders.of(this).get(SetPasswordVm.class);
        // 绑定密码输入数据
        mBinding.setVariable(29, mVm.getSetPasswordData());
        // Runs when the password request completes. super.onFinish is called first so the
        // LoadingObserver base logic runs before the toast.
        mVm.getSetPasswordResult().observe(this, new LoadingObserver() {
            @Override
            public void onFinish(Object o) {
                super.onFinish(o);
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_set_suc));
                // In login mode this activity is not finished here. LoginPhonePswActivity is
                // started on top with the same area code and phone.
                if (mAfterSuccess == AFTER_SUCCESS_TO_LOGIN) {
                    startActivity(LoginPhonePswActivity.getStartIntent(
                            SetPasswordActivity.this, mAreaCode, mPhone));
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        setViewClickListener(R.id.set_psw_confirm);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(AREA_CODE, mAreaCode);
        outState.putString(PHONE, mPhone);
        outState.putByte(AFTER_SUCCESS, mAfterSuccess);
    }
}
