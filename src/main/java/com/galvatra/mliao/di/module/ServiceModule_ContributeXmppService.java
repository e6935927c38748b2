package com.galvatra.mliao.di.module;

import android.app.Service;

import com.galvatra.mliao.xmpp.XmppService;
import com.meituan.robust.ChangeQuickRedirect;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

/**
 * Installing the subcomponent here lets its Builder be bound as a factory below.
 */
@dagger.Module(
        subcomponents = ServiceModule_ContributeXmppService.XmppServiceSubcomponent.class
)
public abstract class ServiceModule_ContributeXmppService {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private constructor, so the module is never instantiated.
     */
    private ServiceModule_ContributeXmppService() {
    }

    /**
     * Puts the Builder into the service injector map under XmppService.class, where injecting an
     * XmppService looks it up. A second entry with the same key fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ServiceKey(XmppService.class)
    abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(ServiceModule_ContributeXmppService.XmppServiceSubcomponent.Builder builder);

    @Subcomponent
    public interface XmppServiceSubcomponent extends AndroidInjector<XmppService> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<XmppService> {
            public Builder() {
            }
        }
    }
}
