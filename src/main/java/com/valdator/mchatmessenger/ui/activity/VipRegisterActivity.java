/*
 * Registration host that shows one of two forms in transform_container, a phone form or a VIP
 * user-name form, picked from the type in the start intent. transformPhone and transformUser swap
 * between them through the base transform method with opposite rotation animators. Each fragment
 * is created the first time it is needed and reused afterwards.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.fragment.RegisterPhoneFragment;
import com.valdator.mchatmessenger.ui.fragment.RegisterUserNameFragment;
import com.valdator.mchatmessenger.ui.fragment.VipRegisterUserNameFragment;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_register)
public class VipRegisterActivity extends PhoneUserTransformActivity {

    public static Intent getStartIntent(Context context) {
        return PhoneUserTransformActivity.getStartIntent(context, TYPE_PHONE, VipRegisterActivity.class);
    }

    /**
     * Same screen, but opening on the user-name form instead of the phone form.
     */
    public static Intent getStartIntentOther(Context context) {
        return PhoneUserTransformActivity.getStartIntent(context, TYPE_USER, VipRegisterActivity.class);
    }

    private Fragment mPhoneFragment;
    private Fragment mUserFragment;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Only the fragment for the starting type is created and added; the other field stays null
        // until its transform method runs.
        if (TYPE_PHONE.equals(getType())) {
            mPhoneFragment = new RegisterPhoneFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.transform_container, mPhoneFragment).commit();
        } else {
            mUserFragment = new VipRegisterUserNameFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.transform_container, mUserFragment).commit();
        }
    }

    @Override
    public void transformPhone() {
        // Mirrors transformUser: started in phone mode, the fragment added in init is reused.
        if (mPhoneFragment == null)
            mPhoneFragment = new RegisterPhoneFragment();
        transform(mPhoneFragment, R.animator.rotate_anti_clockwise_front, R.animator.rotate_anti_clockwise_after);
    }

    @Override
    public void transformUser() {
        // Started in user mode, the VipRegisterUserNameFragment from init is reused. Otherwise a
        // VipRegisterUserNameFragment is created here.
        if (mUserFragment == null)
            mUserFragment = new VipRegisterUserNameFragment();
        transform(mUserFragment, R.animator.rotate_clockwise_front, R.animator.rotate_clockwise_after);
    }

}
