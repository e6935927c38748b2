/*
 * Leads on to the reason screen in the account deletion flow and passes its result back.
 * onActivityResult does not check requestCode, and only the deletion result code closes this
 * screen as well.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityAccountLogoutKnowBinding;
import com.teltano.bxlib.annotation.LayoutId;

/**
 * What to know before deleting the account: the user may think again, which closes the screen, or
 * apply, which goes on to choosing the reasons.
 */
@LayoutId(R.layout.activity_account_logout_know)
public class AccountLogoutKnowActivity extends BaseActivity<ActivityAccountLogoutKnowBinding> {
    private static final int REQ_LOGOUT_REASON = 10;

    @Override
    protected void init() {
        mBinding.tvThinkAbout.setOnClickListener(v -> finishActivity());
        mBinding.tvLogoutApply.setOnClickListener(this::apply);
    }

    private void apply(View view) {
        // Started for a result so that the outcome comes back here.
        startActivityForResult(new Intent(this, AccountLogoutReasonActivity.class), REQ_LOGOUT_REASON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 means the account was deleted further on; this screen closes with it.
        if (resultCode == 10) {
            // The same code is set as this screen's result, so it reaches whichever screen started
            // this one.
            setResult(resultCode);
            finishActivity();
        }
    }
}
