/*
 * Shows two per-chat switches, a cancel prompt and a screenshot prompt, for the chat whose id
 * arrives in the intent built by createIntent. init reads the stored MsgSettingModel for the
 * current user's jid and that chat and applies its flags to the switches. Each later toggle
 * re-reads the record, creates one if none exists, updates only the toggled flag and saves it.
 * mChatId is set in init, so onCheckedChanged relies on init having run.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.MsgSettingModel;
import com.galvatra.mliao.model.sql.MsgSettingSql;
import com.kyleduo.switchbutton.SwitchButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@LayoutId(R.layout.activity_advanced_setup)
public class AdvancedSetupActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SwitchButton sb_advanced_cancel, sb_advance_screenshot;
    private String mChatId;

    public static Intent createIntent(Context context, String chatId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, chatId}, null, changeQuickRedirect, true, 4726, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, AdvancedSetupActivity.class);
        // The "chatId" key must match the one read in init; if the extra is absent, mChatId
        // becomes null.
        intent.putExtra("chatId", chatId);
        return intent;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.init();
        sb_advanced_cancel = (SwitchButton) findViewById(R.id.sb_advanced_cancel);
        sb_advance_screenshot = (SwitchButton) findViewById(R.id.sb_advance_screenshot);
        sb_advanced_cancel.setOnCheckedChangeListener(this);
        sb_advance_screenshot.setOnCheckedChangeListener(this);
        mChatId = getIntent().getStringExtra("chatId");

        final MsgSettingModel msgSettingModel = MsgSettingSql.queryMsgSetting(Variables.getInstance().getJid(), mChatId);
        // With no stored record, both switches keep whatever state the layout gives them.
        if (msgSettingModel != null) {
            sb_advanced_cancel.setChecked(msgSettingModel.getIsCancelPrompt());
            sb_advance_screenshot.setChecked(msgSettingModel.getIsScreenshotPrompt());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4728, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            switch (buttonView.getId()) {
                case R.id.sb_advanced_cancel:
                    // The record is queried again on each toggle instead of being cached, so each
                    // save starts from the currently stored flags.
                    MsgSettingModel msgSettingModel = MsgSettingSql.queryMsgSetting(Variables.getInstance().getJid(), mChatId);
                    // A new record is keyed by the current user's jid and this chat id, so later
                    // queries with the same pair find it.
                    if (msgSettingModel == null) {
                        msgSettingModel = new MsgSettingModel();
                        msgSettingModel.setUserJid(Variables.getInstance().getJid());
                        msgSettingModel.setChatJid(mChatId);
                    }
                    msgSettingModel.setIsCancelPrompt(isChecked);
                    msgSettingModel.save();
                    return;
                case R.id.sb_advance_screenshot:
                    MsgSettingModel msgSetting = MsgSettingSql.queryMsgSetting(Variables.getInstance().getJid(), mChatId);
                    if (msgSetting == null) {
                        msgSetting = new MsgSettingModel();
                        msgSetting.setUserJid(Variables.getInstance().getJid());
                        msgSetting.setChatJid(mChatId);
                    }
                    msgSetting.setIsScreenshotPrompt(isChecked);
                    msgSetting.save();
                    return;
                default:
                    break;
            }
        }
    }
}
