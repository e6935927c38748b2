/*
 * Supplies PreLoadingActivity's injector: a subcomponent with no modules of its own, whose Builder
 * is bound into the class-keyed map of activity injector factories.
 */
package com.galvatra.mliao.di.module;

import android.app.Activity;

import com.galvatra.mliao.ui.activity.PreLoadingActivity;
import com.meituan.robust.ChangeQuickRedirect;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent.class)
public abstract class ActivityModule_ContributePreLoadingActivity {
  public static ChangeQuickRedirect changeQuickRedirect;

  private ActivityModule_ContributePreLoadingActivity() {}

  /**
   * Lookups by PreLoadingActivity.class return this Builder, and its create(activity) seeds the
   * instance and builds the subcomponent, which sees only parent-graph bindings.
   */
  @Binds
  @IntoMap
  @ActivityKey(PreLoadingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PreLoadingActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PreLoadingActivitySubcomponent extends AndroidInjector<PreLoadingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreLoadingActivity> {}
  }
}
