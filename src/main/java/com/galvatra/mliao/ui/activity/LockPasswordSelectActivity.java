/*
 * Menu screen offering a gesture unlock or a camouflage password; it reads two type codes from its
 * launching intent and forwards each unchanged to whichever creation screen the user picks.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;

@LayoutId(R.layout.activity_create_camouflage_password)
public class LockPasswordSelectActivity extends BaseActivity {
    private int gestureType = 1;
    private int passwordType = 5;

    @Override
    public void init() {
        super.init();
        // Missing extras keep the defaults 1 and 5, so a caller that omits them still gets a type
        // forwarded.
        gestureType = getIntent().getIntExtra("type_gesture", 1);
        passwordType = getIntent().getIntExtra("type_password", 5);
        // Only these two views are registered, and onViewClick handles exactly these two ids.
        setViewClickListener(R.id.tv_unlock_gesture);
        setViewClickListener(R.id.tv_camouflage_login_password);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        Intent intent;
        // Each choice forwards only its own code: the gesture screen gets type_gesture, the
        // password screen gets type_password.
        switch (view.getId()) {
            case R.id.tv_unlock_gesture:
                intent = new Intent(this, AFCreateGestureActivity.class);
                intent.putExtra("type_gesture", gestureType);
                startActivity(intent);
                break;
            case R.id.tv_camouflage_login_password:
                intent = new Intent(this, AFPasswordCreateActivity.class);
                intent.putExtra("type_password", passwordType);
                startActivity(intent);
                break;
        }
    }
}
