/*
 * Screen whose only behaviour is closing itself when the back icon is tapped; setup is done in
 * after(), and init does nothing.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityNewAdvancedFunctionBinding;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_new_advanced_function)
public class NewAdvancedFunctionActivity extends BaseActivity<ActivityNewAdvancedFunctionBinding> implements View.OnClickListener {

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void after() {
        mBinding.ivBack.setOnClickListener(this);
    }

    /**
     * Only the back icon registers this listener, so any click finishes the screen without
     * checking which view was tapped.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
