/*
 * Gives BindAccountActivity its own injector: a subcomponent whose Builder is bound into the map
 * of injector factories keyed by activity class, where dagger-android looks it up when the
 * activity is injected.
 */
package com.galvatra.mliao.di.module;

import android.app.Activity;

import com.galvatra.mliao.ui.crm.BindAccountActivity;
import com.meituan.robust.ChangeQuickRedirect;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent.class)
public abstract class ActivityModule_ContributeBindAccountActivity {
  public static ChangeQuickRedirect changeQuickRedirect;

  private ActivityModule_ContributeBindAccountActivity() {}

  /**
   * Binding the Builder as AndroidInjector.Factory means create(activity) seeds the activity, then
   * builds the subcomponent that injects it.
   */
  @Binds
  @IntoMap
  @ActivityKey(BindAccountActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BindAccountActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BindAccountActivitySubcomponent extends AndroidInjector<BindAccountActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BindAccountActivity> {}
  }
}
