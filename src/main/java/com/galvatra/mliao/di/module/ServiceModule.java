package com.galvatra.mliao.di.module;

import com.galvatra.mliao.xmpp.XmppService;
import com.meituan.robust.ChangeQuickRedirect;

import dagger.android.ContributesAndroidInjector;

/**
 * Dagger builds an injector subcomponent for XmppService from the method below. Only the return
 * type selects the service class.
 */
@dagger.Module
public abstract class ServiceModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Generated component for {@link dagger.android.AndroidInjector}.
     */
    @ContributesAndroidInjector
    abstract XmppService contributeXmppService();

}
