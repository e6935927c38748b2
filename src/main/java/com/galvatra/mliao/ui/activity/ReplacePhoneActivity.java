/*
 * Screen for binding a new phone number in place of an old one. The old number comes from the
 * intent or from saved state. The user picks an area code in CountryActivity, requests an SMS
 * code, then confirms. BindPhoneVm holds the bound form data and exposes send-code and verify
 * results, which are observed with LoadingObserver. A successful verify stores the new number
 * globally, returns RESULT_OK and closes the screen.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.TextTransferUtil;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.BindPhoneVm;

@LayoutId(R.layout.activity_replace_phone)
public class ReplacePhoneActivity extends LoadingActivity {
    /**
     * Request code for the country picker, checked in onActivityResult.
     */
    private final static int REQ_AREA = 1000;
    private static final String PHONE = "phone";
    private BindPhoneVm mVm;
    private String mOldPhone;

    public static Intent getStartIntent(Context context, String oldPhone) {
        Intent intent = new Intent(context, ReplacePhoneActivity.class);
        intent.putExtra(PHONE, oldPhone);
        return intent;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A recreated instance takes the old number from onSaveInstanceState rather than from the
        // intent.
        if (savedInstanceState != null) {
            mOldPhone = savedInstanceState.getString(PHONE);
        } else {
            mOldPhone = getIntent().getStringExtra(PHONE);
        }
        // ViewModelProviders returns the same BindPhoneVm across configuration changes, so the
        // entered data survives rotation.
        mVm = ViewModelProviders.of(this).get(BindPhoneVm.class);
        // data binding variable id of the layout's data
        mBinding.setVariable(29, mVm.getData());
        // The old number is pushed into the VM data so the bound layout receives it.
        mVm.getData().oldPhone.set(mOldPhone);
        // Registering these ids routes their clicks to onViewClick.
        setViewClickListener(R.id.replace_phone_confirm);
        setViewClickListener(R.id.replace_phone_code_send);
        setViewClickListener(R.id.replace_phone_area_code);

        mVm.getSendCodeResult().observe(this, new LoadingObserver() {
            @Override
            public void onFinish(Object o) {
                super.onFinish(o);
                // After the code is sent, the bound countdown value is set to 60.
                mVm.getData().countDown.set(60);
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_sms_send_suc));
            }
        });

        mVm.getVerifyResult().observe(this, new LoadingObserver() {
            @Override
            public void onFinish(Object o) {
                super.onFinish(o);
                // The global phone is stored with its area code combined by transAreaCode, and
                // RESULT_OK tells the caller the number changed.
                Variables.getInstance().setTel(TextTransferUtil.transAreaCode(mVm.getData().areaCode.get(), mVm.getData().phone.get()));
                setResult(RESULT_OK);
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_bind_phone_suc));
                finish();
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.replace_phone_area_code:
                // The chosen area code comes back in onActivityResult under REQ_AREA.
                startActivityForResult(new Intent(this, CountryActivity.class), REQ_AREA);
                break;
            case R.id.replace_phone_code_send:
                mVm.sendCode();
                break;
            case R.id.replace_phone_confirm:
                mVm.bindPhone();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data check guards against a result without an intent, and the area code is read from
        // the "areaCode" extra.
        if (resultCode == RESULT_OK && requestCode == REQ_AREA && data != null) {
            String areaCode = data.getStringExtra("areaCode");
            mVm.getData().areaCode.set(areaCode);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Counterpart of the savedInstanceState branch in init, so the old number outlives
        // recreation.
        outState.putString(PHONE, mOldPhone);
    }
}
