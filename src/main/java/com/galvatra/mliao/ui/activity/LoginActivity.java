/*
 * Login entry screen with three buttons that open the phone login, user-ID login or registration
 * screen, each sliding up from the bottom. Pressing back clears the upgrade flag before the
 * default key handling runs.
 */
package com.galvatra.mliao.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.util.UpgradeUtils;

@LayoutId(R.layout.activity_login)
public class LoginActivity extends UpgradeActivity {

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registers the three buttons with the base class; their clicks arrive in onViewClick.
        setViewClickListener(R.id.login_phone);
        setViewClickListener(R.id.login_user_id);
        setViewClickListener(R.id.login_register);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.login_phone:
                startActivity(LoginInputActivity.getStartIntent(this, LoginInputActivity.TYPE_PHONE));
                // Every button uses the same open-from-bottom and hold animation pair.
                overridePendingTransition(R.anim.activity_open_from_bottom, R.anim.activity_hold);
                break;
            case R.id.login_user_id:
                startActivity(LoginInputActivity.getStartIntent(this, LoginInputActivity.TYPE_USER));
                overridePendingTransition(R.anim.activity_open_from_bottom, R.anim.activity_hold);
                break;
            case R.id.login_register:
                startActivity(RegisterActivity.getStartIntent(this));
                overridePendingTransition(R.anim.activity_open_from_bottom, R.anim.activity_hold);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key clears the upgrade flag; every key, back included, still goes to
        // super, whose result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UpgradeUtils.setIsUpgrade(false);
        }
        return super.onKeyDown(keyCode, event);
    }
}
