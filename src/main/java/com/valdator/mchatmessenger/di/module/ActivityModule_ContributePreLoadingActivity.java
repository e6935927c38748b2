/*
 * Wires injection for PreLoadingActivity. It declares an AndroidInjector subcomponent for that
 * activity and binds its factory into the class-keyed injector map that AndroidInjection consults.
 */
package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.ui.activity.PreLoadingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent.class
)
public abstract class ActivityModule_ContributePreLoadingActivity {
  private ActivityModule_ContributePreLoadingActivity() {}

  /**
   * The factory goes into the map under PreLoadingActivity.class; two entries with that key would
   * fail graph validation.
   */
  @Binds
  @IntoMap
  @ClassKey(PreLoadingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreLoadingActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PreLoadingActivitySubcomponent extends AndroidInjector<PreLoadingActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PreLoadingActivity> { }
  }
}
