/*
 * Shows the phone password-retrieval screen by adding its fragment only on first creation, and
 * replaces the default exit transition when closing.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.teltano.bxlib.annotation.LayoutId;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.fragment.RetrievePasswordPhoneFragment;

/**
 * Hosts RetrievePasswordPhoneFragment in retrieve_psw_fragment.
 */
@LayoutId(R.layout.activity_retrieve_password_phone)
public class RetrievePasswordPhoneActivity extends BaseActivity {



    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment itself, so adding only
        // here avoids a duplicate in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.retrieve_psw_fragment, new RetrievePasswordPhoneFragment()).commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow finish: no animation for the revealed screen, close-from-top for this one.
        overridePendingTransition(0, R.anim.activity_close_from_top);
    }
}
