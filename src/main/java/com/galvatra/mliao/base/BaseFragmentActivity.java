/*
 * Hosts one fragment in the shared activity_fragment layout. initView turns off the base class's
 * data load and adds the fragment from getFragment to rl_content, unless that container already
 * holds one. Dagger fills dispatchingAndroidInjector, and supportFragmentInjector hands it to
 * fragments that ask for injection.
 */
package com.galvatra.mliao.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityFragmentBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public abstract class BaseFragmentActivity extends BaseActivity<ActivityFragmentBinding> implements
        HasSupportFragmentInjector {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    public abstract Fragment getFragment();

    @Override
    public int setContent() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 280, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setNeedLoadData(false);
        FragmentManager fm = getSupportFragmentManager();
        // A fragment already in rl_content, such as one the FragmentManager restored after
        // recreation, is kept. In that case getFragment is not called and no second copy is
        // stacked on top.
        if (fm.findFragmentById(R.id.rl_content) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.rl_content, getFragment());
        transaction.commit();
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }
}
