/*
 * Entry screen with three buttons: phone login, user-ID login and registration. Each target opens
 * only when PrivateProtocolHelper.showProtocolDialog returns false. Pressing back clears the
 * upgrade flag in UpgradeUtils before the normal back handling runs.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.dialog.PrivateProtocolHelper;
import com.valdator.mchatmessenger.util.UpgradeUtils;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_login)
public class LoginActivity extends UpgradeActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setViewClickListener(R.id.login_phone);
        setViewClickListener(R.id.login_user_id);
        setViewClickListener(R.id.login_register);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // For the three known buttons, the break leads to the bottom-slide transition, which runs
        // even when the protocol dialog was shown instead of a new activity; any other id returns
        // early and skips it.
        switch (v.getId()) {
            case R.id.login_phone:                                        //手机号登录
                if (!PrivateProtocolHelper.showProtocolDialog(this))
                    startActivity(LoginInputActivity.getStartIntent(this, LoginInputActivity.TYPE_PHONE));
                break;
            case R.id.login_user_id:                                      //用户ID登录
                if (!PrivateProtocolHelper.showProtocolDialog(this))
                    startActivity(LoginInputActivity.getStartIntent(this, LoginInputActivity.TYPE_USER));
                break;
            case R.id.login_register:                                     //注册
                if (!PrivateProtocolHelper.showProtocolDialog(this))
                    startActivity(RegisterActivity.getStartIntent(this));
                break;
            default:
                return;
        }
        overridePendingTransition(R.anim.activity_open_from_bottom, R.anim.activity_hold);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key clears the flag, and the event is still passed on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UpgradeUtils.setIsUpgrade(false);
        }
        return super.onKeyDown(keyCode, event);
    }
}
