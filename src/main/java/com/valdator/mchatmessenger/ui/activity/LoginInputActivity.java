/*
 * Hosts either the phone login fragment or the user login fragment in one container and switches
 * between them with flip animations through the parent's transform. The first fragment shown is
 * chosen from the type passed to getStartIntent. After recreation, the fragment that the fragment
 * manager restores is reused rather than adding a second one.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.fragment.LoginPhoneFragment;
import com.valdator.mchatmessenger.ui.fragment.LoginUserFragment;
import com.teltano.bxlib.annotation.LayoutId;

/**
 * @description 登录相关
 */

@LayoutId(R.layout.activity_login_input)
public class LoginInputActivity extends PhoneUserTransformActivity {

    /**
     * Re-exposed from the parent so callers can pass these types through this class.
     */
    public static String TYPE_PHONE = PhoneUserTransformActivity.TYPE_PHONE;
    public static String TYPE_USER = PhoneUserTransformActivity.TYPE_USER;

    /**
     * Each fragment is created on first use and then reused for later switches.
     */
    private Fragment mPhoneFragment;
    private Fragment mUserFragment;


    public static Intent getStartIntent(Context context, String type) {
        return getStartIntent(context, type, LoginInputActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (savedInstanceState != null) {
            // The fragment manager restores the shown fragment itself; keep a reference to it.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.transform_container);
            if (restored instanceof LoginPhoneFragment) {
                mPhoneFragment = restored;
            } else if (restored instanceof LoginUserFragment) {
                mUserFragment = restored;
            }
            if (restored != null) {
                // Returning here prevents a second fragment from being added on top of the
                // restored one.
                return;
            }
        }
        // Any type other than TYPE_PHONE, including null, opens the user login fragment.
        if (TYPE_PHONE.equals(getType())) {
            mPhoneFragment = new LoginPhoneFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.transform_container, mPhoneFragment).commit();
        } else {
            mUserFragment = new LoginUserFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.transform_container, mUserFragment).commit();
        }
    }

    @Override
    public void transformPhone() {
        if (mPhoneFragment == null) {
            mPhoneFragment = new LoginPhoneFragment();
        }
        // The anti-clockwise animator pair is used here and the clockwise pair in transformUser,
        // so the two switches flip in opposite directions.
        transform(mPhoneFragment, R.animator.rotate_anti_clockwise_front, R.animator.rotate_anti_clockwise_after);
    }

    @Override
    public void transformUser() {
        if (mUserFragment == null) {
            mUserFragment = new LoginUserFragment();
        }
        transform(mUserFragment, R.animator.rotate_clockwise_front, R.animator.rotate_clockwise_after);
    }
}
