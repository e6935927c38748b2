/*
 * Wires member injection for MarkListActivity: its subcomponent is declared here and its Builder
 * goes into the injector-factory map under MarkListActivity.class.
 */
package com.galvatra.mliao.di.module;

import android.app.Activity;

import com.galvatra.mliao.ui.chat.MarkListActivity;
import com.meituan.robust.ChangeQuickRedirect;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMarkListActivity {
  public static ChangeQuickRedirect changeQuickRedirect;

  private ActivityModule_ContributeMarkListActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MarkListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MarkListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MarkListActivitySubcomponent extends AndroidInjector<MarkListActivity> {
    /**
     * Extending AndroidInjector.Builder supplies create(instance), which seeds the activity and
     * builds the subcomponent, and seedInstance makes the activity itself injectable inside it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MarkListActivity> {}
  }
}
