/*
 * Wires injection for MarkListActivity. It declares an AndroidInjector subcomponent for that
 * activity and binds its factory into the class-keyed injector map that AndroidInjection looks up.
 */
package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.ui.chat.MarkListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeMarkListActivity {
  private ActivityModule_ContributeMarkListActivity() {}

  /**
   * The map key is MarkListActivity.class. Binding the same key twice in one graph would fail
   * graph validation.
   */
  @Binds
  @IntoMap
  @ClassKey(MarkListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MarkListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MarkListActivitySubcomponent extends AndroidInjector<MarkListActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MarkListActivity> { }
  }
}
