/*
 * Account-security menu screen that shows the bound phone number or a "not bound" text. Its click
 * handlers open the phone, password and login-device screens. The number is reread from Variables
 * on each resume, and toBindPhone picks its target screen from that cached value.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityAccountSecurityBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.vm.AccountSecurityVm;

@LayoutId(R.layout.activity_account_security)
public class AccountSecurityActivity extends BaseActivity<ActivityAccountSecurityBinding> {

    private TextView mTextPhone;
    private String mPhone;
    private AccountSecurityVm mVm;

    @Override
    public void init() {
        super.init();
        mVm = new AccountSecurityVm();
        mBinding.setVm(mVm);
        mTextPhone = (TextView) findViewById(R.id.security_bind_num);

    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 7 dp at
     * density 1.5 gives 10.5 + 0.5 = 11.
     */
    private int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void toBindPhone(View view) {
        // With no bound number this opens ReplacePhoneActivity; with a bound number it opens
        // BindPhoneActivity.
        if (TextUtils.isEmpty(mPhone)) {
            Intent i = new Intent(this, ReplacePhoneActivity.class);
            startActivity(i);
        } else {
            Intent i = new Intent(this, BindPhoneActivity.class);
            startActivity(i);
        }
    }

    public void toModifyPassword(View view) {
        Intent i = new Intent(this, ModifyPasswordActivity.class);
        startActivity(i);
    }

    public void loginManagement(View view) {
        Intent i = new Intent(this, LoginEquipmentManagementActivity.class);
        startActivity(i);
    }

    public void lostDestroyed(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so a number bound on another screen shows when the user comes
        // back; it also feeds toBindPhone.
        mPhone = Variables.getInstance().getTel();

        if (TextUtils.isEmpty(mPhone)) {
            mTextPhone.setText(getString(R.string.no_bind));
        } else {
            mTextPhone.setText(mPhone);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is unregistered only when the inherited isReturn flag is false.
        if (!isReturn)
            mVm.unRegister();
    }
}
