/*
 * Gives TabNewsFragment its own subcomponent and binds that subcomponent's Builder into a map
 * keyed by support-library Fragment class, which dagger-android's support injector consults.
 */
package com.galvatra.mliao.di.module;

import android.support.v4.app.Fragment;

import com.galvatra.mliao.ui.fragment.TabNewsFragment;
import com.meituan.robust.ChangeQuickRedirect;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeTabNewsFragment {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FragmentBuildersModule_ContributeTabNewsFragment() {}

  /**
   * FragmentKey and the Fragment type here come from the support library, so this entry serves
   * android.support.v4 fragments, not platform ones.
   */
  @Binds
  @IntoMap
  @FragmentKey(TabNewsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TabNewsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TabNewsFragmentSubcomponent extends AndroidInjector<TabNewsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TabNewsFragment> {}
  }
}
