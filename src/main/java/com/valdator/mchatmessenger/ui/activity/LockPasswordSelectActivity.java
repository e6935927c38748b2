/*
 * Lets the user choose between creating an unlock gesture and a password for one lock level. The
 * gesture type goes to AFCreateGestureActivity and the password type goes to
 * AFPasswordCreateActivity.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_create_camouflage_password)
public class LockPasswordSelectActivity extends BaseActivity {

    /**
     * The defaults 1 and 5 are the normal-lock pair. LockPswManagerActivity pairs each gesture
     * type n with password type n + 4 and sends both under these same extra keys.
     */
    private int gestureType = 1;
    private int passwordType = 5;

    @Override
    protected void init() {
        super.init();
        // A missing extra keeps the normal-lock default for that type.
        gestureType = getIntent().getIntExtra("type_gesture",1);
        passwordType = getIntent().getIntExtra("type_password",5);
        setViewClickListener(R.id.tv_unlock_gesture);
        setViewClickListener(R.id.tv_camouflage_login_password);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);

        switch (view.getId()){
            case R.id.tv_unlock_gesture:
                Intent gestureIntent = new Intent(this,AFCreateGestureActivity.class);
                gestureIntent.putExtra("type_gesture",gestureType);
                startActivity(gestureIntent);
                break;

            case R.id.tv_camouflage_login_password:
                Intent passwordIntent = new Intent(this,AFPasswordCreateActivity.class);
                passwordIntent.putExtra("type_password",passwordType);
                startActivity(passwordIntent);
                break;
        }

    }
}
