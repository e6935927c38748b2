/*
 * A general settings screen with a per-user switch plus handlers that open the language, chat
 * background and blacklist screens. The switch value lives in a SharedPreferences file named after
 * the current JID, under a key equal to that same JID, and each toggle is saved and announced with
 * a CommonEvent on the default EventBus.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.kyleduo.switchbutton.SwitchButton;

import de.greenrobot.event.EventBus;

@LayoutId(R.layout.activity_common_setting)
public class CommonSettingActivity extends BaseActivity {
    private SwitchButton switchButton;
    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        switchButton = (SwitchButton)findViewById(R.id.commont_switch);
        SharedPreferences sharedPreferences = this.getSharedPreferences(Variables.getInstance().getJid(), Context.MODE_PRIVATE);
        // Defaults to off when nothing is saved for this JID; the state is set before the listener
        // below is attached, so loading it neither saves nor posts anything.
        if (sharedPreferences.getBoolean(Variables.getInstance().getJid(),false)){
            switchButton.setChecked(true);
        }else {
            switchButton.setChecked(false);
        }
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SharedPreferences sharedPreferences1 = CommonSettingActivity.this.getSharedPreferences(Variables.getInstance().getJid(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences1.edit();
                editor.putBoolean(Variables.getInstance().getJid(),b);
                // commit() writes synchronously, so the new value is stored before the event is
                // posted.
                editor.commit();
                EventBus.getDefault().post(new CommonEvent());
            }
        });
    }

    @Override
    public void back(View v) {
        finish();
    }

    public void setLanguage(View v) {
        startActivity(new Intent(this, SetLanguageActivity.class));
    }

    public void Background(View v) {
        ChatBackgroundActivity.start(this, null, "all");
    }

    public void blacklist(View v){
        startActivity(CommonBlacklistActivity.createIntent(this));
    }

    public class CommonEvent{

    }
}
