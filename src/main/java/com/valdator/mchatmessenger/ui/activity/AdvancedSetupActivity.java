/*
 * Holds two per-chat switches: withdraw notices and screenshot notices. A chat's own value wins
 * only after its active flag has been set; until then the switch shows the account-wide value, or
 * off when there is no global config. Any change writes a per-chat MsgSettingModel and marks that
 * prompt active, so the chat stops following the global setting.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GlobalConfigModel;
import com.valdator.mchatmessenger.model.MsgSettingModel;
import com.valdator.mchatmessenger.model.sql.GlobalConfigSql;
import com.valdator.mchatmessenger.model.sql.MsgSettingSql;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_advanced_setup)
public class AdvancedSetupActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private SwitchButton sb_advanced_cancel;
    private SwitchButton sb_advance_screenshot;
    private String mChatId;

    /**
     * The "chatId" extra must match the key init reads; with no extra, mChatId is null and the
     * lookups use a null chat id.
     */
    public static Intent createIntent(Context context, String chatId) {
        Intent intent = new Intent(context, AdvancedSetupActivity.class);
        intent.putExtra("chatId", chatId);
        return intent;
    }

    @Override
    protected void init() {
        super.init();
        sb_advanced_cancel = findViewById(R.id.sb_advanced_cancel);
        sb_advance_screenshot = findViewById(R.id.sb_advance_screenshot);
        mChatId = getIntent().getStringExtra("chatId");

        MsgSettingModel setting = MsgSettingSql.queryMsgSetting(Variables.getInstance().getJid(), mChatId);
        GlobalConfigModel config = GlobalConfigSql.querySingle(Variables.getInstance().getJid());
        // Checked if a per-chat row exists with the active flag set and its own value true.
        // Otherwise it uses the global retreat value, or false when there is no config. Example: a
        // row with the active flag false and a global retreat of true shows checked.
        sb_advanced_cancel.setChecked(
                setting != null ?
                        setting.getIsActiveCancelPrompt() ?
                                setting.getIsCancelPrompt() :
                                config != null ? config.getOpenGlobalRetreat() : false :
                        config != null ? config.getOpenGlobalRetreat() : false
        );

        sb_advance_screenshot.setChecked(
                setting != null ?
                        setting.getIsActiveScreenshotPrompt() ?
                                setting.getIsScreenshotPrompt() :
                                config != null ? config.getOpenGlobalScreenshots() : false :
                        config != null ? config.getOpenGlobalScreenshots() : false
        );
        // Attached after setChecked, so the initial values are not written back as per-chat
        // overrides.
        sb_advanced_cancel.setOnCheckedChangeListener(this);
        sb_advance_screenshot.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case queries the row again and creates it for this user and chat if missing. Only
        // that prompt's value is changed, and the row is saved.
        switch (buttonView.getId()) {
            case R.id.sb_advanced_cancel:
                // 撤销提醒设置
                MsgSettingModel setting = MsgSettingSql.queryMsgSetting(Variables.getInstance().getJid(), mChatId);
                if (setting == null) {
                    setting = new MsgSettingModel();
                    setting.setUserJid(Variables.getInstance().getJid());
                    setting.setChatJid(mChatId);
                }
                setting.setIsCancelPrompt(isChecked);
                // Setting the active flag makes this chat's value override the global one from now
                // on, even when it matches.
                setting.setIsActiveCancelPrompt(true);
                setting.save();
                break;
            case R.id.sb_advance_screenshot:
                // 截图提醒设置
                MsgSettingModel setting2 = MsgSettingSql.queryMsgSetting(Variables.getInstance().getJid(), mChatId);
                if (setting2 == null) {
                    setting2 = new MsgSettingModel();
                    setting2.setUserJid(Variables.getInstance().getJid());
                    setting2.setChatJid(mChatId);
                }
                setting2.setIsScreenshotPrompt(isChecked);
                // Same override rule as the withdraw switch, applied to the screenshot prompt.
                setting2.setIsActiveScreenshotPrompt(true);
                setting2.save();
                break;
        }
    }
}
