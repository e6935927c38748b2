/*
 * Lists the activities that each get their own Dagger injector, and each
 * @ContributesAndroidInjector method here declares a per-activity subcomponent.
 */
package com.galvatra.mliao.di.module;

import com.galvatra.mliao.ui.activity.MainActivity;
import com.galvatra.mliao.ui.activity.PreLoadingActivity;
import com.galvatra.mliao.ui.chat.MarkListActivity;
import com.galvatra.mliao.ui.chat.SelectFriendActivity;
import com.galvatra.mliao.ui.crm.BindAccountActivity;
import com.galvatra.mliao.ui.crm.CrmOrderActivity;
import com.galvatra.mliao.ui.crm.OfficialAccountsActivity;
import com.meituan.robust.ChangeQuickRedirect;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ActivityModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * MainActivity's subcomponent also installs FragmentBuildersModule, so TabNewsFragment's
     * injector hangs under MainActivity's graph.
     */
    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    abstract MainActivity contributeMainActivity();

    /**
     * The other activities take no extra modules, so their subcomponents see only bindings from
     * the app-level graph.
     */
    @ContributesAndroidInjector
    abstract PreLoadingActivity contributePreLoadingActivity();

    @ContributesAndroidInjector
    abstract SelectFriendActivity contributeSelectFriendActivity();

    @ContributesAndroidInjector
    abstract MarkListActivity contributeMarkListActivity();

    @ContributesAndroidInjector
    abstract OfficialAccountsActivity contributeOfficialAccountsActivity();

    @ContributesAndroidInjector
    abstract BindAccountActivity contributeBindAccountActivity();

    @ContributesAndroidInjector
    abstract CrmOrderActivity contributeCrmOrderActivity();
}
