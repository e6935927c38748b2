/*
 * Login variant of the code screen. The verify button sends the area code and phone joined
 * together, along with the entered code. On success it saves the jid and auto-login token,
 * initializes the lock status and opens the main screen. The other-way link just closes this
 * screen.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.LoginTokenBean;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.vm.VerifyLoginCodeVm;
import com.teltano.bxlib.annotation.LayoutId;

/**
 * 登录的验证码页面
 */
@LayoutId(R.layout.activity_verify_login_code)
public class VerifyLoginCodeActivity extends VerifyCodeActivity {
    private VerifyLoginCodeVm mVm;

    public static Intent getStartIntent(Context context, String areaCode, String phone, int countDown) {
        return VerifyCodeActivity.getStartIntent(context,
                areaCode, phone, countDown, VerifyLoginCodeActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mVm = new ViewModelProvider(this).get(VerifyLoginCodeVm.class);
        // Runs after the base init, so this 0 replaces any countdown taken from the intent or
        // saved state.
        mData.countDown.set(0);
        setViewClickListener(R.id.login_phone_code_other_way);
        setViewClickListener(R.id.input_code_verify);
        mVm.getVerifyResult().observe(this,new LoadingObserver<LoginTokenBean>() {
            @Override
            public void onFinish(LoginTokenBean model) {
                mVm.saveLoginInfo(model.getJid(), model.getAuto_login_token());
                AutoLockSql.initLockStatus();
                MainActivity.start(VerifyLoginCodeActivity.this);
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        // The base class handles the resend button; this adds the other-way and verify buttons.
        super.onViewClick(v);
        int id = v.getId();
        if (id == R.id.login_phone_code_other_way) {
            finish();
        } else if (id == R.id.input_code_verify) {
            String phone = TextTransferUtil.transAreaCode(mData.areaCode.get(), mData.phone.get());
            mVm.verifyCode(phone, mData.code.get());
        }
    }

    @Override
    public String getVerifyCodeType() {
        // Passed by the base class as the code type when resending.
        return "login";
    }

    @Override
    public String getVerifyButtonName() {
        return getString(R.string.confirm);
    }

}
