/*
 * Account security menu that links to the phone, password, login-device and account-deletion
 * screens. It shows the bound phone number, which it reads again from the Variables singleton on
 * every resume. That cached number also decides which phone screen toBindPhone opens. An
 * AccountSecurityVm is created in init and bound to the layout, and onDestroy releases it unless
 * the inherited isReturn flag is set.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityAccountSecurityBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.vm.AccountSecurityVm;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_account_security)
public class AccountSecurityActivity extends BaseActivity<ActivityAccountSecurityBinding> {
    private AccountSecurityVm mVm;
    private TextView mTextPhone;
    /**
     * Copy of the bound phone taken at the last onResume; toBindPhone decides from this copy, not
     * from a fresh read.
     */
    private String mPhone;

    private UserModel mUser;


    @Override
    protected void init() {
        super.init();
        mVm = new AccountSecurityVm();
        mBinding.setVm(mVm);
        mTextPhone = findViewById(R.id.security_bind_num);
    }


    private int dp2px(float dp) {
        float density = this.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);

    }

    public void toBindPhone(View view) {
        // With no number, ReplacePhoneActivity opens; with a number, BindPhoneActivity opens.
        if (TextUtils.isEmpty(mPhone)) {
            startActivity(new Intent(this, ReplacePhoneActivity.class));
        } else {
            startActivity(new Intent(this, BindPhoneActivity.class));
        }
    }

    public void toModifyPassword(View view) {
        startActivity(new Intent(this, ModifyPasswordActivity.class));
    }

    public void loginManagement(View view) {
        startActivity(new Intent(this, LoginEquipmentManagementActivity.class));

    }

    public void lostDestroyed(View view) {
    }

    public void logoutAccount(View view) {
        startActivity(new Intent(this, AccountLogoutKnowActivity.class));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in init so a number changed on another screen shows when the user
        // comes back.
        mPhone = Variables.getInstance().getTel();
        if (TextUtils.isEmpty(mPhone)) {
            mTextPhone.setText(getString(R.string.no_bind));
        } else {
            mTextPhone.setText(mPhone);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When isReturn is set the view model created in init is left registered; otherwise it is
        // unregistered here.
        if (isReturn) return;
        mVm.unRegister();
    }
}
