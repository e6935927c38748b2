/*
 * Registers a CrmOrderActivity subcomponent by placing its Builder in the multibound map of
 * AndroidInjector factories, keyed by activity class, that dagger-android reads when injecting an
 * activity.
 */
package com.galvatra.mliao.di.module;

import android.app.Activity;

import com.galvatra.mliao.ui.crm.CrmOrderActivity;
import com.meituan.robust.ChangeQuickRedirect;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent.class)
public abstract class ActivityModule_ContributeCrmOrderActivity {
  public static ChangeQuickRedirect changeQuickRedirect;

  private ActivityModule_ContributeCrmOrderActivity() {}

  /**
   * Key is CrmOrderActivity.class, and a second entry with the same key anywhere in the graph
   * would fail the build as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ActivityKey(CrmOrderActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CrmOrderActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CrmOrderActivitySubcomponent extends AndroidInjector<CrmOrderActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CrmOrderActivity> {}
  }
}
