/*
 * Declares the subcomponent that injects OfficialAccountsActivity and files its Builder, as an
 * AndroidInjector.Factory, in the map keyed by activity class that dagger-android searches at
 * injection time.
 */
package com.galvatra.mliao.di.module;

import android.app.Activity;

import com.galvatra.mliao.ui.crm.OfficialAccountsActivity;
import com.meituan.robust.ChangeQuickRedirect;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeOfficialAccountsActivity {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private constructor keeps the module from being instantiated, since it holds only an abstract
   * binding and a nested type.
   */
  private ActivityModule_ContributeOfficialAccountsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(OfficialAccountsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(OfficialAccountsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface OfficialAccountsActivitySubcomponent extends AndroidInjector<OfficialAccountsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OfficialAccountsActivity> {}
  }
}
