/*
 * Registration screen that holds either the phone-number form or the username form in
 * transform_container. It switches between them with flip animations through the base class's
 * transform. The starting form comes from the intent type, and getStartIntent always starts with
 * the phone form.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.fragment.RegisterPhoneFragment;
import com.galvatra.mliao.ui.fragment.RegisterUserNameFragment;

@LayoutId(R.layout.activity_register)
public class RegisterActivity extends PhoneUserTransformActivity {

    private Fragment mPhoneFragment;
    private Fragment mUserFragment;

    public static Intent getStartIntent(Context context) {
        return PhoneUserTransformActivity.getStartIntent(context, TYPE_PHONE, RegisterActivity.class);
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // After recreation the fragment manager has already re-added the forms, so adding new ones
        // here would duplicate them. Instead the restored instances are looked up and kept.
        if (savedInstanceState != null) {
            // The forms were restored by the fragment manager; keep references to them.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RegisterPhoneFragment) {
                    mPhoneFragment = fragment;
                } else if (fragment instanceof RegisterUserNameFragment) {
                    mUserFragment = fragment;
                }
            }
        } else if (TYPE_PHONE.equals(getType())) {
            mPhoneFragment = new RegisterPhoneFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.transform_container, mPhoneFragment).commit();
        } else {
            mUserFragment = new RegisterUserNameFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.transform_container, mUserFragment).commit();
        }
    }

    @Override
    public void transformPhone() {
        // Created the first time the user switches to this form, and the same instance is reused
        // on later switches.
        if (mPhoneFragment == null) {
            mPhoneFragment = new RegisterPhoneFragment();
        }
        // The phone form flips anticlockwise and the username form clockwise, so the two switches
        // rotate in opposite directions.
        transform(mPhoneFragment, R.animator.rotate_anti_clockwise_front, R.animator.rotate_anti_clockwise_after);
    }

    @Override
    public void transformUser() {
        if (mUserFragment == null) {
            mUserFragment = new RegisterUserNameFragment();
        }
        transform(mUserFragment, R.animator.rotate_clockwise_front, R.animator.rotate_clockwise_after);
    }
}
