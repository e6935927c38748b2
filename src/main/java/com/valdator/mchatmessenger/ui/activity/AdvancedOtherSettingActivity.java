/*
 * Shows the account-wide chat options: burn-after-reading time, keeping burned messages locally,
 * and withdraw and screenshot notices. It reads the current account's GlobalConfigModel from
 * GlobalConfigSql, or uses a default when there is none. Each checkbox change updates the model,
 * sends one key to the server through XmppManager, and saves the model locally.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityAdvancedOtherSettingBinding;
import com.valdator.mchatmessenger.dialog.BurnAfterReadTimeDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GlobalConfigModel;
import com.valdator.mchatmessenger.model.sql.GlobalConfigSql;
import com.valdator.mchatmessenger.util.BurnTimeUtils;
import com.valdator.mchatmessenger.view.SettingItemView;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.HashMap;
import java.util.Map;

@LayoutId(R.layout.activity_advanced_other_setting)
public class AdvancedOtherSettingActivity extends BaseActivity<ActivityAdvancedOtherSettingBinding> implements SettingItemView.OnSettingItemRightCheckCallback {

    private static final String TAG = "AdvancedOtherSettingActivity";
    private GlobalConfigModel mConfigModel;
    private BurnAfterReadTimeDialog mTimeDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);



        mTimeDialog = new BurnAfterReadTimeDialog(mBinding.itGlobalReading.getRightText());
        setViewClickListener(R.id.itVipRegister);
        setViewClickListener(R.id.itGlobalReading);
        // Returns null when this account has no stored config yet.
        mConfigModel = GlobalConfigSql.querySingle(Variables.getInstance().getJid());

        // With no stored row, the time label reads "no setting" rather than a converted time.
        mBinding.itGlobalReading.setRightText(mConfigModel == null ? getString(R.string.no_setting) : BurnTimeUtils.burnTimeToText(mConfigModel.getBurnAfterReadingTime()));


        // All three checkboxes start unchecked when no row exists.
        mBinding.itGlobalReadingSaveLocal.setRightCheckBoxChange(mConfigModel != null && mConfigModel.getOpenGlobalBurnKeepLocal());
        mBinding.itGlobalWithdrawHint.setRightCheckBoxChange(mConfigModel != null && mConfigModel.getOpenGlobalRetreat());
        mBinding.itGlobalScreenshotHint.setRightCheckBoxChange(mConfigModel != null && mConfigModel.getOpenGlobalScreenshots());


        // The default is built after the views are filled, so the screen shows "no setting" rather
        // than a time of 0. It still gives onCallback a non-null model that saveOrUpdate can
        // store.
        if (mConfigModel == null) {
            mConfigModel = new GlobalConfigModel();
            mConfigModel.setUserJid(Variables.getInstance().getJid());
            mConfigModel.setOpenGlobalScreenshots(false);
            mConfigModel.setOpenGlobalRetreat(false);
            mConfigModel.setOpenGlobalBurnKeepLocal(false);
            mConfigModel.setBurnAfterReadingTime(0L);
        }

        // Listeners are attached only after mConfigModel is non-null, because onCallback uses it
        // without a check.
        mBinding.itGlobalReadingSaveLocal.setRightCheckBoxCheckListener(this);
        mBinding.itGlobalWithdrawHint.setRightCheckBoxCheckListener(this);
        mBinding.itGlobalScreenshotHint.setRightCheckBoxCheckListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.itVipRegister:
                startActivity(VipRegisterActivity.getStartIntentOther(this));
                break;
            case R.id.itGlobalReading:
                // Only opens the dialog; nothing here reads the chosen time back.
                mTimeDialog.show(getSupportFragmentManager(), "timeDialog");
                break;
        }
    }

    /**
     * Each branch sets one model field and sends a single key with "1" or "0"; checking the
     * screenshot row sends global_not_screenshot_notice = "1". The model is saved after the if
     * chain even when no branch matched.
     */
    @Override
    public void onCallback(View child, int childId, boolean isCheck) {
        if (child == mBinding.itGlobalReadingSaveLocal) {
            // 全局阅后即焚保存本地
            mConfigModel.setOpenGlobalBurnKeepLocal(isCheck);
            String value = isCheck ? "1" : "0";
            Map<String, Object> kvMap = new HashMap<>();
            kvMap.put("global_not_burn", value);

            XmppManager.getInstance().setVipGlobalInfoConfig(kvMap);
        } else if (child == mBinding.itGlobalWithdrawHint) {
            // 全局撤回提醒
            mConfigModel.setOpenGlobalRetreat(isCheck);
            String value = isCheck ? "1" : "0";
            Map<String, Object> kvMap = new HashMap<>();
            kvMap.put("global_not_msg_cancel_notice", value);

            XmppManager.getInstance().setVipGlobalInfoConfig(kvMap);
        } else if (child == mBinding.itGlobalScreenshotHint) {
            mConfigModel.setOpenGlobalScreenshots(isCheck);
            // 全局截图提醒
            String value = isCheck ? "1" : "0";
            Map<String, Object> kvMap = new HashMap<>();
            kvMap.put("global_not_screenshot_notice", value);
            XmppManager.getInstance().setVipGlobalInfoConfig(kvMap);
        }

        GlobalConfigSql.saveOrUpdate(mConfigModel);
    }
}
