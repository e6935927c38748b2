/*
 * Wires injection for OfficialAccountsActivity. It declares an AndroidInjector subcomponent for
 * the activity and binds that subcomponent's factory into the injector map keyed by activity
 * class.
 */
package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.ui.crm.OfficialAccountsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeOfficialAccountsActivity {
  private ActivityModule_ContributeOfficialAccountsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OfficialAccountsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OfficialAccountsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface OfficialAccountsActivitySubcomponent extends AndroidInjector<OfficialAccountsActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OfficialAccountsActivity> { }
  }
}
