/*
 * Final step of phone registration: the base verify screen collects the SMS code,
 * VerifyRegisterPhoneVm checks it, and the resulting login token's jid and auto-login token are
 * stored through the view model before MainActivity opens. The base class supplies the area code,
 * phone and code in mData and the shared click wiring.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.LoginTokenBean;
import com.valdator.mchatmessenger.vm.VerifyRegisterPhoneVm;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_verify_register_code)
public class VerifyRegisterCodeActivity extends VerifyCodeActivity {

    private VerifyRegisterPhoneVm mRegisterVm;

    public static Intent getStartIntent(Context context, String areaCode, String phone, int countDown) {
        // Passes this class to the base builder so the shared extras open the register variant.
        return VerifyCodeActivity.getStartIntent(context, areaCode, phone, countDown, VerifyRegisterCodeActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mRegisterVm = new ViewModelProvider(this).get(VerifyRegisterPhoneVm.class);
        // LiveData delivers results only while this activity is active; handleLoginInfo runs
        // before MainActivity.start so the session is stored first.
        mRegisterVm.getVerifyCodeResult().observe(this, new LoadingObserver<LoginTokenBean>() {
            @Override
            public void onFinish(LoginTokenBean data) {
                mRegisterVm.handleLoginInfo(data.getJid(), data.getAuto_login_token());
                MainActivity.start(VerifyRegisterCodeActivity.this);
            }
        });

        setViewClickListener(R.id.input_code_verify);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (R.id.input_code_verify == v.getId()) {
            mRegisterVm.verifyCode(mData.areaCode.get(), mData.phone.get(), mData.code.get());
        }
    }

    @Override
    public String getVerifyButtonName() {
        return getString(R.string.action_register);
    }

    @Override
    public String getVerifyCodeType() {
        return "register";
    }

}
