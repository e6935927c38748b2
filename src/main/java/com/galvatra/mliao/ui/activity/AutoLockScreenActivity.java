/*
 * Shows and edits the current user's auto-lock settings: the lock time and unlock validity time
 * summaries, switches for background auto-lock, shake-to-lock and receiving pushes while locked,
 * and whether an unlock password exists. init binds views and listeners in initView, then initData
 * fills them from the AutoLockModel and LockPswSql rows stored for Variables' jid. Each switch
 * change is written straight back to that model, while the four rows only open other screens. An
 * AdvanceFunctionEvent of type 6 reloads everything through initData.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.keeper.LanguageKeeper;
import com.galvatra.mliao.model.AutoLockModel;
import com.galvatra.mliao.model.LockPswModel;
import com.galvatra.mliao.model.sql.AutoLockSql;
import com.galvatra.mliao.model.sql.LockPswSql;
import com.galvatra.mliao.receiver.PushReigister;
import com.galvatra.mliao.ui.BaseApp;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

/**
 * 自动锁屏界面
 */
@LayoutId(R.layout.activity_autolock)
public class AutoLockScreenActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView tv_lock_picture_setting, tv_manage_unlock_password,
            tv_autolock_time, tv_unlocking_effective_time, tv_autolock_desc, tv_autolock_desc_warnning;
    private SwitchButton sb_backstage_auto_lock_switch, sb_shake_auto_lock_switch, sb_lock_reveive_push;
    private LinearLayout ll_lock_time_setting, ll_manage_unlock_password,
            ll_unlock_valid_time;

    @Override
    public void init() {
        super.init();
        initView();
        initData();
    }

    /**
     * Re-reads storage on every call, so it serves both first display and the refresh event; when
     * no AutoLockModel exists, all three switches are set off.
     */
    private void initData() {
        tv_autolock_time.setText(getAutoLockTime());
        tv_unlocking_effective_time.setText(getLockEffectiveTime());
        AutoLockModel model = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        sb_backstage_auto_lock_switch.setChecked(model != null && model.getIsBacksAutoLock());
        sb_shake_auto_lock_switch.setChecked(model != null && model.getIsShakeLockScreen());
        sb_lock_reveive_push.setChecked(model != null && model.getIsLockScreenReceivePush());

        // Only whether rows exist matters here: null or an empty list shows the not-set text, and
        // one or more rows shows the already-set-and-modifiable text.
        List<LockPswModel> psws = LockPswSql.query(Variables.getInstance().getJid());
        if (psws == null || psws.size() == 0) {
            tv_manage_unlock_password.setText(getString(R.string.no_setting));
        } else {
            tv_manage_unlock_password.setText(getString(R.string.af_has_set_can_modifiable));
        }

        // The language is read fresh on each call; only the exact value "en" shrinks these five
        // text views to size 13, and any other value keeps the layout's sizes.
        LanguageKeeper mLanguageKeeper = new LanguageKeeper(BaseApp.getInstance());
        if (mLanguageKeeper.getLanguage().equals("en")) {
            tv_autolock_desc.setTextSize(13);
            tv_autolock_desc_warnning.setTextSize(13);
            tv_manage_unlock_password.setTextSize(13);
            tv_autolock_time.setTextSize(13);
            tv_unlocking_effective_time.setTextSize(13);

        }
    }

    private void initView() {
        tv_lock_picture_setting = (TextView) findViewById(R.id.tv_lock_picture_setting);
        tv_lock_picture_setting.setOnClickListener(this);
        ll_lock_time_setting = (LinearLayout) findViewById(R.id.ll_lock_time_setting);
        ll_lock_time_setting.setOnClickListener(this);
        tv_manage_unlock_password = (TextView) findViewById(R.id.tv_manage_unlock_password);
        ll_manage_unlock_password = (LinearLayout) findViewById(R.id.ll_manage_unlock_password);
        ll_manage_unlock_password.setOnClickListener(this);
        ll_unlock_valid_time = (LinearLayout) findViewById(R.id.ll_unlock_valid_time);
        ll_unlock_valid_time.setOnClickListener(this);
        tv_autolock_time = (TextView) findViewById(R.id.tv_autolock_time);
        tv_unlocking_effective_time = (TextView) findViewById(R.id.tv_unlocking_effective_time);
        sb_backstage_auto_lock_switch = (SwitchButton) findViewById(R.id.sb_backstage_auto_lock_switch);
        sb_shake_auto_lock_switch = (SwitchButton) findViewById(R.id.sb_shake_auto_lock_switch);
        sb_lock_reveive_push = (SwitchButton) findViewById(R.id.sb_lock_reveive_push);
        tv_autolock_desc = (TextView) findViewById(R.id.tv_autolock_desc);
        tv_autolock_desc_warnning = (TextView) findViewById(R.id.tv_autolock_desc_warnning);

        sb_backstage_auto_lock_switch.setOnCheckedChangeListener(this);
        sb_shake_auto_lock_switch.setOnCheckedChangeListener(this);
        sb_lock_reveive_push.setOnCheckedChangeListener(this);
    }

    /**
     * Turns the stored lock time into display text. A missing model and a stored -1 both select
     * the last entry of af_auto_lock_time. Any other value is divided by 60 with integer division
     * and followed by the af_minute string, so 300 gives "5" plus that string and 90 gives "1".
     */
    private String getAutoLockTime() {
        String[] autoLockTimes = getResources().getStringArray(R.array.af_auto_lock_time);
        AutoLockModel model = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        int autoLockTime = -1;
        if (model != null) {
            autoLockTime = model.getAutoLockTime();
        }
        return autoLockTime == -1 ? autoLockTimes[autoLockTimes.length - 1] : autoLockTime / 60 + getString(R.string.af_minute);
    }

    /**
     * Same mapping as getAutoLockTime, but over getLockValidTime and the af_lock_effective_time
     * array, so -1 again picks that array's last entry.
     */
    private String getLockEffectiveTime() {
        String[] autoLockTimes = getResources().getStringArray(R.array.af_lock_effective_time);
        AutoLockModel model = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        int autoLockTime = -1;
        if (model != null) {
            autoLockTime = model.getLockValidTime();
        }
        return autoLockTime == -1 ? autoLockTimes[autoLockTimes.length - 1] : autoLockTime / 60 + getString(R.string.af_minute);
    }

    /**
     * Only the four rows given this listener in initView reach here, and each one just starts its
     * own screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lock_picture_setting://锁屏背景图
                toLockScreenBackground();
                break;
            case R.id.ll_lock_time_setting://锁屏时间
                toLockTimeSetting();
                break;
            case R.id.ll_manage_unlock_password://锁屏密码
                toManagerLockPsw();
                break;
            case R.id.ll_unlock_valid_time://解锁有效时间
                toLockEffectiveTime();
                break;
        }
    }

    private void toLockScreenBackground() {
        startActivity(new Intent(this, LockScreenBackgroundActivity.class));
    }

    private void toLockTimeSetting() {
        startActivity(new Intent(this, LockTimeSetActivity.class));
    }

    private void toManagerLockPsw() {
        startActivity(new Intent(this, LockPswManagerActivity.class));
    }

    private void toLockEffectiveTime() {
        startActivity(new Intent(this, LockScreenEffectTimeActivity.class));
    }


    /**
     * Re-queries the model on each toggle, so the save goes over the latest stored values. When no
     * row exists, a new model is created for the current jid, and only the toggled field is set on
     * it before saving.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AutoLockModel model = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        if (model == null) {
            model = new AutoLockModel();
            model.setUserJid(Variables.getInstance().getJid());
        }
        switch (buttonView.getId()) {
            // The push switch is the only one with an effect beyond storage: the start or stop
            // request goes out before the flag is saved.
            case R.id.sb_lock_reveive_push://是否开启接受推送
                if (isChecked) {
                    PushReigister.sendStartPusn(getApplicationContext());
                } else {
                    PushReigister.sendStopPusn(getApplicationContext());
                }
                model.setIsLockScreenReceivePush(isChecked);
                model.save();
                break;
            case R.id.sb_shake_auto_lock_switch://是否开启摇一摇锁屏
                model.setIsShakeLockScreen(isChecked);
                model.save();
                break;
            case R.id.sb_backstage_auto_lock_switch://是否开启后台自动锁屏
                model.setIsBacksAutoLock(isChecked);
                model.save();
                break;
        }
    }

    /**
     * Runs on the main thread. Type 6 re-runs initData so the texts and switches match storage
     * again, and every other type is ignored.
     */
    public void onEventMainThread(AdvanceFunctionEvent event) {
        switch (event.getType()) {
            case 6://刷新数据
                initData();
                break;
        }
    }
}
