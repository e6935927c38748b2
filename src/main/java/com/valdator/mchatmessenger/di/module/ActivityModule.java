/*
 * Registers an Android injector for each listed activity. Every @ContributesAndroidInjector method
 * makes Dagger create a subcomponent for that activity and put its factory into the class-keyed
 * injector map that AndroidInjection reads at runtime. The abstract methods are never called; only
 * their return types matter.
 */
package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.ui.activity.MainActivity;
import com.valdator.mchatmessenger.ui.activity.PreLoadingActivity;
import com.valdator.mchatmessenger.ui.chat.MarkListActivity;
import com.valdator.mchatmessenger.ui.chat.SelectFriendActivity;
import com.valdator.mchatmessenger.ui.crm.BindAccountActivity;
import com.valdator.mchatmessenger.ui.crm.CrmOrderActivity;
import com.valdator.mchatmessenger.ui.crm.OfficialAccountsActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ActivityModule {

    /**
     * Only MainActivity's subcomponent installs FragmentBuildersModule, so TabNewsFragment
     * injection works inside MainActivity.
     */
    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    abstract MainActivity contributeMainActivity();
    @ContributesAndroidInjector
    abstract MarkListActivity contributeMarkListActivity();
    @ContributesAndroidInjector
    abstract SelectFriendActivity contributeSelectFriendActivity();
    @ContributesAndroidInjector
    abstract PreLoadingActivity contributePreLoadingActivity();
    @ContributesAndroidInjector
    abstract OfficialAccountsActivity contributeOfficialAccountsActivity();
    @ContributesAndroidInjector
    abstract CrmOrderActivity contributeCrmOrderActivity();
    @ContributesAndroidInjector
    abstract BindAccountActivity contributeBindAccountActivity();

}
