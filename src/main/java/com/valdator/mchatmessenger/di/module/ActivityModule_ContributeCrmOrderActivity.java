/*
 * Wires injection for CrmOrderActivity. It declares an AndroidInjector subcomponent for that
 * activity and binds its factory into the class-keyed injector map that AndroidInjection looks up.
 */
package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.ui.crm.CrmOrderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeCrmOrderActivity {
  private ActivityModule_ContributeCrmOrderActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CrmOrderActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CrmOrderActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CrmOrderActivitySubcomponent extends AndroidInjector<CrmOrderActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CrmOrderActivity> { }
  }
}
