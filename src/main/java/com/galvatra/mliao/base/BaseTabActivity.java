/*
 * Builds a tab screen. The activity inflates a shared tab layout, and when showContent runs it
 * creates empty fragment and title lists and lets the subclass fill them in initFragmentAndTitles.
 * It then hands both lists to a TabAdapter on the ViewPager and links the TabLayout to that pager.
 * The adapter keeps the same list objects, so whatever initFragmentAndTitles adds is what the
 * pager shows. The activity also supplies the injected fragment injector to its child fragments.
 */
package com.galvatra.mliao.base;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityTabMainBinding;
import com.galvatra.mliao.util.AutoActivityClearedValue;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseTabActivity extends BaseActivity<ActivityTabMainBinding> implements HasSupportFragmentInjector {
    /**
     * Patch hook read by every PatchProxy guard in this class. While it does not report support,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    protected AutoActivityClearedValue<TabAdapter> tabAdapter;
    protected AutoActivityClearedValue<List<Fragment>> fragments;
    protected AutoActivityClearedValue<List<String>> titles;

    @Override
    public int setContent() {
        return R.layout.activity_tab_main;
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 313, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 313, new Class[0], Void.TYPE);
            return;
        }
        setNeedLoadData(false);
        // Hides the divider line of the base binding's bar, so the tab strip sits directly under
        // it.
        baseBinding.get().bar.line.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 314, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 314, new Class[0], Void.TYPE);
            return;
        }
        // super.showContent runs first, so the base content is shown before the tabs are built.
        // Each call to showContent builds new lists and a new adapter.
        super.showContent();
        initTab();
    }

    private void initTab() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 315, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 315, new Class[0], Void.TYPE);
            return;
        }
        // Both lists must exist before initFragmentAndTitles, which adds to them. The subclass
        // must add one title per fragment in the same order, because the adapter looks up each
        // page title by fragment position.
        fragments = new AutoActivityClearedValue<>(this, new ArrayList<>());
        titles = new AutoActivityClearedValue<>(this, new ArrayList<>());
        initFragmentAndTitles();
        tabAdapter = new AutoActivityClearedValue<>(this, new TabAdapter(getSupportFragmentManager(), fragments.get()));
        tabAdapter.get().setTitles(titles.get());
        bindingView.get().vp.setAdapter(tabAdapter.get());
        bindingView.get().tabLayout.setupWithViewPager(bindingView.get().vp);
        // More than five tabs switches to a scrollable, fill-gravity strip. For example, six
        // titles scroll, while five keep the layout's default mode and gravity.
        if (titles.get().size() > 5) {
            bindingView.get().tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            bindingView.get().tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    public abstract void initFragmentAndTitles();

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the field set by BaseTabActivity_MembersInjector, which stays null until
        // injection has run.
        return dispatchingAndroidInjector;
    }
}
