/*
 * Declares TabNewsFragment's injector, and because MainActivity's subcomponent installs this
 * module, the fragment's subcomponent is a child of MainActivity's and can use its bindings.
 */
package com.galvatra.mliao.di.module;

import com.galvatra.mliao.ui.fragment.TabNewsFragment;
import com.meituan.robust.ChangeQuickRedirect;

import dagger.android.ContributesAndroidInjector;

/**
 * Contributes injectors for the fragments hosted by MainActivity.
 */
@dagger.Module
public abstract class FragmentBuildersModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @ContributesAndroidInjector
    abstract TabNewsFragment contributeTabNewsFragment();
}
