/*
 * Base screen that shows tabs over a ViewPager, with the Fragment and title lists filled in by a
 * subclass. initView turns off data loading for the screen, and the tabs are built each time
 * showContent runs. It also acts as the dagger-android injector source for Fragments hosted here.
 */
package com.valdator.mchatmessenger.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityTabMainBinding;
import com.valdator.mchatmessenger.util.AutoActivityClearedValue;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseTabActivity extends BaseActivity<ActivityTabMainBinding> implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    protected AutoActivityClearedValue<List<Fragment>> fragments;
    protected AutoActivityClearedValue<List<String>> titles;
    protected AutoActivityClearedValue<TabAdapter> tabAdapter;

    @Override
    protected void initView() {
        // No data request is made for this screen; the tabs come only from initFragmentAndTitles.
        setNeedLoadData(false);
        baseBinding.get().bar.line.setVisibility(View.GONE);
    }

    @Override
    protected void showContent() {
        super.showContent();
        // Each call rebuilds the lists and the adapter, so the tabs are recreated if showContent
        // runs again.
        initTab();
    }

    private void initTab() {
        fragments = new AutoActivityClearedValue<>(this, new ArrayList<>());
        titles = new AutoActivityClearedValue<>(this, new ArrayList<>());
        // Subclasses fill both lists here; this must run before the adapter is built from them,
        // and title indexes should match fragment indexes.
        initFragmentAndTitles();
        tabAdapter = new AutoActivityClearedValue<>(this, new TabAdapter(getSupportFragmentManager(), fragments.get()));
        tabAdapter.get().setTitles(titles.get());
        bindingView.get().vp.setAdapter(tabAdapter.get());
        bindingView.get().tabLayout.setupWithViewPager(bindingView.get().vp);
        // With more than five tabs the strip scrolls instead of squeezing all tabs into the width.
        if (titles.get().size() > 5) {
            bindingView.get().tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            bindingView.get().tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns the injected dispatcher, so Fragments hosted here are injected through this
        // activity.
        return dispatchingAndroidInjector;
    }

    @Override
    public int setContent() {
        return R.layout.activity_tab_main;
    }

    protected abstract void initFragmentAndTitles();
}
