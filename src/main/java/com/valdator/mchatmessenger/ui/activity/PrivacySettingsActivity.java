/*
 * Binds a PrivacySettingsVm to the privacy settings layout and refreshes its password state on
 * every resume. On destroy it unregisters the view model, unless isReturn is set.
 */
package com.valdator.mchatmessenger.ui.activity;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityPrivacySettingsBinding;
import com.valdator.mchatmessenger.vm.PrivacySettingsVm;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

@LayoutId(R.layout.activity_privacy_settings)
public class PrivacySettingsActivity extends BaseActivity<ActivityPrivacySettingsBinding> {
    private static final String TAG = "PrivacySettingsActivity";

    private PrivacySettingsVm mVm;

    @Override
    protected void init() {
        super.init();

        mVm = new PrivacySettingsVm(this);

        mBinding.setVm(mVm);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes made on other screens show up when the user returns.
        mVm.initPwd();
        BLog.i(TAG, "-------PrivacySettingsActivity-------");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isReturn) {
            return;
        }
        mVm.unRegister();
    }
}
