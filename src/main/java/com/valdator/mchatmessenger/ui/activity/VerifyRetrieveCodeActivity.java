/*
 * Verifies the SMS code for password recovery: the base screen collects the code,
 * VerifyRetrieveCodeVm checks it, and on success SetPasswordActivity opens with the same area code
 * and phone. This screen does not call finish, so it stays beneath the next one.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.VerifyRetrieveCodeVm;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_verify_retrieve_code)
public class VerifyRetrieveCodeActivity extends VerifyCodeActivity {

    public static Intent getStartIntent(Context context, String areaCode, String phone, int countDown) {
        return VerifyCodeActivity.getStartIntent(context, areaCode, phone, countDown, VerifyRetrieveCodeActivity.class);
    }

    private VerifyRetrieveCodeVm mVm;
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mVm = new ViewModelProvider(this).get(VerifyRetrieveCodeVm.class);
        // Raw LoadingObserver, so data is a plain Object and unused; super.onFinish runs first so
        // the base observer's finish handling still happens before navigating.
        mVm.getVerifyResult().observe(this, new LoadingObserver() {
            @Override
            public void onFinish(Object data) {
                super.onFinish(data);
                VerifyRetrieveCodeActivity.this.startActivity(SetPasswordActivity.getStartIntent(VerifyRetrieveCodeActivity.this, mData.areaCode.get(), mData.phone.get(), (byte) 1));
            }
        });

        setViewClickListener(R.id.input_code_verify);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (R.id.input_code_verify == v.getId()) {
            mVm.verifyCode(mData.areaCode.get(), mData.phone.get(), mData.code.get());
        }
    }

    @Override
    public String getVerifyButtonName() {
        return getString(R.string.confirm);
    }

    @Override
    public String getVerifyCodeType() {
        // The register screen returns "register" here; this tag marks the recovery flow.
        return "find";
    }
}
