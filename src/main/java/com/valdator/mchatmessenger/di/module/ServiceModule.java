/*
 * Makes Dagger build an injector for XmppService, so the service can have its fields injected.
 */
package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.xmpp.XmppService;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ServiceModule {

    /**
     * Generated component for {@link dagger.android.AndroidInjector}.
     */
    @ContributesAndroidInjector
    abstract XmppService contributeXmppService();

}
