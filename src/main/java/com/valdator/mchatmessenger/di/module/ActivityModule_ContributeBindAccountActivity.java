/*
 * Wires injection for BindAccountActivity. It declares a subcomponent that acts as that activity's
 * AndroidInjector, and binds the subcomponent's factory into the injector map under the activity's
 * class.
 */
package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.ui.crm.BindAccountActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeBindAccountActivity {
  private ActivityModule_ContributeBindAccountActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BindAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BindAccountActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BindAccountActivitySubcomponent extends AndroidInjector<BindAccountActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BindAccountActivity> { }
  }
}
