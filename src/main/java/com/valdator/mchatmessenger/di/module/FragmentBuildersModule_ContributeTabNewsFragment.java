/*
 * Wires injection for TabNewsFragment. It declares an AndroidInjector subcomponent for the
 * fragment and binds its factory into the class-keyed map. That subcomponent is a child of
 * MainActivity's, so the fragment can see MainActivity-level bindings.
 */
package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.ui.fragment.TabNewsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeTabNewsFragment {
  private FragmentBuildersModule_ContributeTabNewsFragment() {}

  /**
   * The key is TabNewsFragment.class; a second entry with that key in the same graph would fail
   * validation.
   */
  @Binds
  @IntoMap
  @ClassKey(TabNewsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TabNewsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TabNewsFragmentSubcomponent extends AndroidInjector<TabNewsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TabNewsFragment> { }
  }
}
