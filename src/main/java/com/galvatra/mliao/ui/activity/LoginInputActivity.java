/*
 * Hosts either the phone login form or the user-ID login form in one container and flips between
 * them. getStartIntent passes the requested type to the parent's intent builder. On a fresh start
 * init adds the fragment for that type; after recreation it only picks up the fragment the
 * fragment manager restored. transformPhone and transformUser create their fragment on first use
 * and pass it to the parent's transform with rotation animators turning in opposite directions.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.fragment.LoginPhoneFragment;
import com.galvatra.mliao.ui.fragment.LoginUserFragment;

@LayoutId(R.layout.activity_login_input)
public class LoginInputActivity extends PhoneUserTransformActivity {
    /**
     * Re-exposes the parent's type constants so callers such as LoginActivity can name them
     * through this class.
     */
    public static String TYPE_PHONE = PhoneUserTransformActivity.TYPE_PHONE;
    public static String TYPE_USER = PhoneUserTransformActivity.TYPE_USER;

    public static Intent getStartIntent(Context context, String type) {
        return PhoneUserTransformActivity.getStartIntent(context, type, LoginInputActivity.class);
    }

    /**
     * Null until created here or picked up after recreation.
     */
    private Fragment mPhoneFragment;
    private Fragment mUserFragment;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (savedInstanceState != null) {
            // The fragment manager restores the shown fragment itself; keep a reference to it.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.transform_container);
            // Only the restored fragment's field is set; the other stays null until a transform
            // call creates it.
            if (restored instanceof LoginPhoneFragment) {
                mPhoneFragment = restored;
            } else if (restored instanceof LoginUserFragment) {
                mUserFragment = restored;
            }
            // Returning here avoids stacking a second fragment on the restored one; if nothing was
            // restored, a fragment is created from the type.
            if (restored != null) {
                return;
            }
        }
        // Any type other than TYPE_PHONE, including null, shows the user-ID form.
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
        if (null == mPhoneFragment) {
            mPhoneFragment = new LoginPhoneFragment();
        }
        // Switching to phone turns anti-clockwise, while transformUser turns clockwise.
        transform(mPhoneFragment, R.animator.rotate_anti_clockwise_front, R.animator
                .rotate_anti_clockwise_after);
    }

    @Override
    public void transformUser() {
        if (null == mUserFragment) {
            mUserFragment = new LoginUserFragment();
        }
        transform(mUserFragment, R.animator.rotate_clockwise_front, R.animator.rotate_clockwise_after);
    }
}
