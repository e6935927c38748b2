/*
 * Settings screen for auto-lock with three switches stored in the current user's AutoLockModel,
 * plus rows that open separate screens for lock time, unlock valid time, unlock password and
 * background picture. initData fills the time labels, switches and password status from the
 * database, and runs again when an AdvanceFunctionEvent of type 6 arrives. Each switch change
 * reads or creates the user's model, sets one flag and saves it; the push switch also starts or
 * stops push registration.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.keeper.LanguageKeeper;
import com.valdator.mchatmessenger.model.AutoLockModel;
import com.valdator.mchatmessenger.model.LockPswModel;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;
import com.valdator.mchatmessenger.model.sql.LockPswSql;
import com.valdator.mchatmessenger.receiver.PushReigister;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_autolock)
public class AutoLockScreenActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private SwitchButton sb_backstage_auto_lock_switch;  //切换后台自动锁屏
    private SwitchButton sb_shake_auto_lock_switch; //摇一摇锁屏
    private SwitchButton sb_lock_reveive_push;  // 锁屏后接收推送消息
    private LinearLayout ll_manage_unlock_password;
    private LinearLayout ll_lock_time_setting;
    private TextView tv_autolock_time;
    private TextView tv_unlocking_effective_time;
    private TextView tv_autolock_desc;
    private TextView tv_autolock_desc_warnning;
    private TextView tv_lock_picture_setting;
    private LinearLayout ll_unlock_valid_time;
    private TextView tv_manage_unlock_password;

    @Override
    protected void init() {
        super.init();
        initView();
        // initView must run first because it binds every view initData writes to and attaches the
        // switch listeners.
        initData();

    }

    private void initData() {
        tv_autolock_time.setText(getAutoLockTime());//锁屏设置时间
        tv_unlocking_effective_time.setText(getLockEffectiveTime()); // 锁屏有效时间
        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        // A missing model shows all three switches off. Listeners are already attached, so a
        // setChecked that changes state runs onCheckedChanged and saves the model; for the push
        // switch that also sends a start or stop push.
        sb_backstage_auto_lock_switch.setChecked(autoLockModel != null && autoLockModel.getIsBacksAutoLock());
        sb_shake_auto_lock_switch.setChecked(autoLockModel != null && autoLockModel.getIsShakeLockScreen());
        sb_lock_reveive_push.setChecked(autoLockModel != null && autoLockModel.getIsLockScreenReceivePush());

        List<LockPswModel> pswModels = LockPswSql.query(Variables.getInstance().getJid());
        // Any stored password row for the user shows the has-set text; a null or empty result
        // shows the not-set text.
        if(pswModels != null && pswModels.size() != 0) {
            tv_manage_unlock_password.setText(getString(R.string.af_has_set_can_modifiable));
        }else{
            tv_manage_unlock_password.setText(getString(R.string.no_setting));
        }

        LanguageKeeper keeper = new LanguageKeeper(BaseApp.getInstance());
        // With English selected these labels shrink to 13, which setTextSize(float) reads as sp.
        if(keeper.getLanguage().equals("en")){
            tv_autolock_desc.setTextSize(13);
            tv_autolock_desc_warnning.setTextSize(13);
            tv_manage_unlock_password.setTextSize(13);
            tv_autolock_time.setTextSize(13);
            tv_unlocking_effective_time.setTextSize(13);
        }

    }

    private void initView() {
        tv_lock_picture_setting = findViewById(R.id.tv_lock_picture_setting);
        tv_lock_picture_setting.setOnClickListener(this);
        ll_lock_time_setting = findViewById(R.id.ll_lock_time_setting);
        ll_lock_time_setting.setOnClickListener(this);
        tv_manage_unlock_password = findViewById(R.id.tv_manage_unlock_password);
        ll_manage_unlock_password = findViewById(R.id.ll_manage_unlock_password);
        ll_manage_unlock_password.setOnClickListener(this);
        ll_unlock_valid_time = findViewById(R.id.ll_unlock_valid_time);
        ll_unlock_valid_time.setOnClickListener(this);
        tv_autolock_time = findViewById(R.id.tv_autolock_time);
        tv_unlocking_effective_time = findViewById(R.id.tv_unlocking_effective_time);
        sb_backstage_auto_lock_switch = findViewById(R.id.sb_backstage_auto_lock_switch);
        sb_shake_auto_lock_switch = findViewById(R.id.sb_shake_auto_lock_switch);
        sb_lock_reveive_push = findViewById(R.id.sb_lock_reveive_push);
        tv_autolock_desc = findViewById(R.id.tv_autolock_desc);
        tv_autolock_desc_warnning = findViewById(R.id.tv_autolock_desc_warnning);
        sb_backstage_auto_lock_switch.setOnCheckedChangeListener(this);
        sb_shake_auto_lock_switch.setOnCheckedChangeListener(this);
        sb_lock_reveive_push.setOnCheckedChangeListener(this);
    }

    /**
     * The stored auto-lock time is read as seconds and shown in whole minutes: 300 gives "5" plus
     * the minute string, and 90 gives "1". No model, or a stored -1, shows the last entry of
     * af_auto_lock_time.
     */
    private String getAutoLockTime(){
        String[] data = getResources().getStringArray(R.array.af_auto_lock_time);
        AutoLockModel model = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        int index = -1;
        if (model != null) {
            index = model.getAutoLockTime();
        }

        if (index == -1) {
            return data[data.length - 1];
        } else {
            return index /60 + getString(R.string.af_minute);
        }
    }

    /**
     * Same rule as getAutoLockTime, using the lock valid time and the last entry of
     * af_lock_effective_time as the fallback.
     */
    private String getLockEffectiveTime(){
        String[] data = getResources().getStringArray(R.array.af_lock_effective_time);
        AutoLockModel model = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        int index = -1;
        if (model != null) {
            index = model.getLockValidTime();
        }

        if (index == -1) {
            return data[data.length - 1];
        } else {
            return index /60 +  getString(R.string.af_minute);
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_lock_picture_setting: //锁屏背景显示设置
                toLockScreenBackground();
                break;
            case R.id.ll_lock_time_setting: //锁屏时间设置
                toLockTimeSetting();
                break;
            case R.id.ll_manage_unlock_password: //管理解锁密码
                toManagerLockPsw();
                break;
            case R.id.ll_unlock_valid_time:// 锁屏有效时间
                toLockEffectiveTime();
                break;
            default:
                break;
        }
    }
    private void toLockScreenBackground(){
        startActivity(new Intent(this, LockScreenBackgroundActivity.class));
    }
    private void toLockTimeSetting() {
        startActivity(new Intent(AutoLockScreenActivity.this, LockTimeSetActivity.class));
    }

    private void toManagerLockPsw() {
        startActivity(new Intent(this, LockPswManagerActivity.class));
    }

    private void toLockEffectiveTime() {
        startActivity(new Intent(this, LockScreenEffectTimeActivity.class));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The model is re-read on every change so the other two flags keep their stored values. A
        // new one is created only when the user has none, and it is saved only if the button id
        // matches a case.
        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        if(autoLockModel == null){
            autoLockModel = new AutoLockModel();
            autoLockModel.setUserJid(Variables.getInstance().getJid());
        }

        switch (buttonView.getId()){
            case R.id.sb_backstage_auto_lock_switch: // 切换后台自动锁屏

                autoLockModel.setIsBacksAutoLock(isChecked);
                autoLockModel.save();
                break;
            case R.id.sb_shake_auto_lock_switch: // 摇一摇锁屏
                autoLockModel.setIsShakeLockScreen(isChecked);
                autoLockModel.save();

                break;
            case R.id.sb_lock_reveive_push:  // 锁屏后接收推送消息
                // Push registration is started or stopped before the flag is saved.
                if (isChecked) {
                    PushReigister.sendStartPusn( getApplicationContext());
                }else {
                    PushReigister.sendStopPusn( getApplicationContext());
                }
                autoLockModel.setIsLockScreenReceivePush(isChecked);
                autoLockModel.save();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent response) {
        // Only type 6 reloads the screen; other types are ignored.
        switch (response.getType()) {
            case 6:
                initData();
                break;
        }
    }


}
