/*
 * A general settings screen with one switch stored per user, plus click handlers that open the
 * language, chat background, blacklist, push and convenience screens. The switch lives in a
 * SharedPreferences file named after the current user's JID, under a key that is that same JID,
 * and defaults to false. Each toggle writes the value and then posts a CommonEvent on the default
 * EventBus.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.EventBus;

/**
 *通用设置
 */
@LayoutId(R.layout.activity_common_setting)
public class CommonSettingActivity extends BaseActivity {

    private SwitchButton switchButton;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        switchButton = findViewById(R.id.commont_switch);


        SharedPreferences read = getSharedPreferences(Variables.getInstance().getJid(), Context.MODE_PRIVATE);
        // When nothing has been stored yet, the switch starts off.
        boolean jid = read.getBoolean(Variables.getInstance().getJid(), false);
        if (jid){
            switchButton.setChecked(true);
        }else {
            switchButton.setChecked(false);
        }
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferences preferences = getSharedPreferences(Variables.getInstance().getJid(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(Variables.getInstance().getJid(), isChecked);
                // commit writes synchronously, so the new value is already saved when the
                // CommonEvent below is posted and its subscribers read the preference.
                editor.commit();
                EventBus.getDefault().post(new CommonEvent());

            }
        });
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * 点击进入设置语言
     */
    public void setLanguage(View view) {
        startActivity(new Intent(CommonSettingActivity.this, SetLanguageActivity.class));
    }


    /**
     * 点击聊天背景
     */
    public void Background(View view) {
        // Passes null and "all" to ChatBackgroundActivity.start.
        ChatBackgroundActivity.start(CommonSettingActivity.this, null,"all");
    }

    /**
     * 黑名单
     */
    public void blacklist(View view) {
        startActivity(CommonBlacklistActivity.createIntent(CommonSettingActivity.this));
    }

    /**
     * 消息推送设置
     */
    public void pushsetting(View view){
        startActivity(SetPushActivity.createIntent(CommonSettingActivity.this));
    }

    /**
     * 便利功能
     */
    public void convenience(View view){
        startActivity(ConvenienceActivity.startIntent(CommonSettingActivity.this));
    }



    /**
     * The event carries no data; subscribers have to read the stored switch value themselves.
     */
    public static class CommonEvent{}

}
