/*
 * Registration screen that flips between a phone-number form and a user-name form inside one
 * container. The starting form comes from the type in the start intent. Later switches go through
 * transform with a card-flip animation, and each form is created at most once and then reused.
 * After a restore, the existing fragments are recovered from the fragment manager instead of being
 * added again.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.fragment.RegisterPhoneFragment;
import com.valdator.mchatmessenger.ui.fragment.RegisterUserNameFragment;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_register)
public class RegisterActivity extends PhoneUserTransformActivity {

    private Fragment mPhoneFragment;
    private Fragment mUserFragment;

    public static Intent getStartIntent(Context context) {
        return getStartIntent(context, TYPE_PHONE, RegisterActivity.class);
    }

    public static Intent getStartIntentOther(Context context) {
        return getStartIntent(context, TYPE_USER, RegisterActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Adding a new fragment here after a restore would stack a second copy on top of the one
        // the fragment manager already recreated.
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
        if (mPhoneFragment == null) {
            mPhoneFragment = new RegisterPhoneFragment();
        }
        // Flipping to the phone form rotates anticlockwise, the reverse of the clockwise flip in
        // transformUser.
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
