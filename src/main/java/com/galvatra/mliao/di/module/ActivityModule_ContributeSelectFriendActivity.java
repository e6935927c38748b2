/*
 * Makes SelectFriendActivity injectable: its subcomponent is declared here, and the subcomponent's
 * Builder is multibound into the map of AndroidInjector factories keyed by activity class.
 */
package com.galvatra.mliao.di.module;

import android.app.Activity;

import com.galvatra.mliao.ui.chat.SelectFriendActivity;
import com.meituan.robust.ChangeQuickRedirect;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSelectFriendActivity {
  public static ChangeQuickRedirect changeQuickRedirect;

  private ActivityModule_ContributeSelectFriendActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SelectFriendActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SelectFriendActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SelectFriendActivitySubcomponent extends AndroidInjector<SelectFriendActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectFriendActivity> {}
  }
}
