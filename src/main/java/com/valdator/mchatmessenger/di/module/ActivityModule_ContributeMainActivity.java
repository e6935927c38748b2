/*
 * Registers MainActivity with Dagger's Android injection by declaring a subcomponent for
 * MainActivity and binding that subcomponent's factory into the class-keyed map of injector
 * factories, so injecting a MainActivity builds that subcomponent.
 */
package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.ui.activity.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityModule_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeMainActivity {
  /**
   * The module holds only abstract binding declarations, so it is never instantiated.
   */
  private ActivityModule_ContributeMainActivity() {}

  /**
   * Puts the injector factory into the multibound map under MainActivity.class, the key the
   * dispatching injector looks up.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  /**
   * Carries FragmentBuildersModule, so fragments hosted in MainActivity get their injectors here.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * Dagger generates the implementation, which builds the subcomponent for one MainActivity
     * instance.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MainActivity> { }
  }
}
