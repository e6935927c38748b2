/*
 * Wires injection for SelectFriendActivity. It declares an AndroidInjector subcomponent for the
 * activity and binds its factory into the class-keyed injector map that AndroidInjection consults.
 */
package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.ui.chat.SelectFriendActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeSelectFriendActivity {
  private ActivityModule_ContributeSelectFriendActivity() {}

  /**
   * The factory is keyed by SelectFriendActivity.class; a duplicate key for the same class fails
   * graph validation.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectFriendActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectFriendActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SelectFriendActivitySubcomponent extends AndroidInjector<SelectFriendActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SelectFriendActivity> { }
  }
}
