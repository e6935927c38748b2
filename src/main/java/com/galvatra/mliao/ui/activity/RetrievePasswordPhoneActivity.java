package com.galvatra.mliao.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.fragment.RetrievePasswordPhoneFragment;

/**
 * Hosts RetrievePasswordPhoneFragment in retrieve_psw_fragment.
 */
@LayoutId(R.layout.activity_retrieve_password_phone)
public class RetrievePasswordPhoneActivity extends BaseActivity {



    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(R.id.retrieve_psw_fragment, new RetrievePasswordPhoneFragment()).commit();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_close_from_top);
    }
}
