/*
 * Acts as the intro page for the privacy space. Opening it clears the first-entry flag in
 * AdvanceFunctionManager, and its setting button moves on to PrivacySpaceMainActivity.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.teltano.bxlib.annotation.LayoutId;

/**
 * 隐秘空间设置页面
 */
@LayoutId(R.layout.activity_advance_function_setting)
public class PrivacySpaceSettingActivity extends BaseActivity {

    @Override
    protected void init() {
        super.init();
        setViewClickListener(R.id.tv_setting);
        setViewClickListener(R.id.iv_back);
        // The flag is cleared as soon as the page is built, whether or not the user goes on to the
        // settings.
        AdvanceFunctionManager.getInstance().setFirstEnterPrivacySpace(false);
    }

    @Override
    protected void onViewClick(View target) {
        super.onViewClick(target);
        switch (target.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_setting:
                toPrivacySpaceMain();
                break;
            default:
                break;
        }
    }

    /**
     * Finishing after starting the main screen takes this page off the back stack, so pressing
     * back from the main screen skips it.
     */
    private void toPrivacySpaceMain() {
        startActivity(new Intent(PrivacySpaceSettingActivity.this, PrivacySpaceMainActivity.class));
        finish();
    }
}
