/*
 * Activity that hosts one fragment from getFragment inside rl_content of activity_fragment,
 * bypassing BaseActivity's load-state flow. It also returns the injected Dagger dispatcher so the
 * hosted fragments can request Android injection.
 */
package com.valdator.mchatmessenger.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityFragmentBinding;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * Fragment的宿主Activity
 */

public abstract class BaseFragmentActivity extends BaseActivity<ActivityFragmentBinding> implements HasAndroidInjector {

    /**
     * Package-private so the members injector in this package can assign it.
     */
    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    protected void initView() {
        // This works because BaseActivity checks needLoadData only after initView returns, so the
        // frame goes straight to content.
        setNeedLoadData(false);
        // After recreation the fragment manager restores the existing fragment into rl_content,
        // and adding another would stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.rl_content) != null) {
            return;
        }
        FragmentTransaction mFT = getSupportFragmentManager().beginTransaction();
        mFT.add(R.id.rl_content, getFragment());
        mFT.commit();
    }

    protected abstract Fragment getFragment();

    @Override
    public int setContent() {
        return R.layout.activity_fragment;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
