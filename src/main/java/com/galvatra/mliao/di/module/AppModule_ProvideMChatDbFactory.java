/*
 * Feeds provideMChatDb through Dagger's Factory contract: get() takes the Application from
 * appProvider, passes it to the module and rejects null, create() wraps a module and provider, and
 * the static proxy takes the Application directly. Each method tries PatchProxy.proxy first.
 */
package com.galvatra.mliao.di.module;

import android.app.Application;

import com.galvatra.mliao.db.MChatDb;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMChatDbFactory implements Factory<MChatDb> {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideMChatDbFactory(AppModule module, Provider<Application> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public MChatDb get() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2639,
        new Class[0], MChatDb.class);
    if (result.isSupported) {
      return (MChatDb) result.result;
    }
    // appProvider.get() runs before the module call, and since this factory keeps nothing, every
    // get() runs the Room builder for mchat.db again.
    return Preconditions.checkNotNull(
        module.provideMChatDb(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MChatDb> create(AppModule module, Provider<Application> appProvider) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{module, appProvider}, null, changeQuickRedirect, true,
        2640, new Class[]{AppModule.class, Provider.class}, Factory.class);
    if (result.isSupported) {
      return (Factory) result.result;
    }
    return new AppModule_ProvideMChatDbFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#provideMChatDb(Application)}. */
  public static MChatDb proxyProvideMChatDb(AppModule instance, Application app) {
    // The method takes two arguments, so PatchProxy gets both values and both parameter types,
    // with a null receiver for the static call.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{instance, app}, null, changeQuickRedirect, true,
        2641, new Class[]{AppModule.class, Application.class}, MChatDb.class);
    if (result.isSupported) {
      return (MChatDb) result.result;
    }
    return instance.provideMChatDb(app);
  }
}
