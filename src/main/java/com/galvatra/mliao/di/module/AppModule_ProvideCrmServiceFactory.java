/*
 * Wraps AppModule.provideCrmService as a Dagger Factory: get() calls the module and rejects null,
 * create() builds a factory around a module, and the static proxy calls the provider with no null
 * check. Every method defers to PatchProxy.proxy first.
 */
package com.galvatra.mliao.di.module;

import com.galvatra.mliao.api.CrmService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCrmServiceFactory implements Factory<CrmService> {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AppModule module;

  public AppModule_ProvideCrmServiceFactory(AppModule module) {
    // Enforced only when Java assertions are on, otherwise a null module fails later in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CrmService get() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2633,
        new Class[0], CrmService.class);
    if (result.isSupported) {
      return (CrmService) result.result;
    }
    // There is no caching here: each get() reruns provideCrmService and builds a new Retrofit, and
    // a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCrmService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrmService> create(AppModule module) {
    // This is the static entry point, so PatchProxy gets a null receiver and true for the static
    // flag.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{module}, null, changeQuickRedirect, true, 2634,
        new Class[]{AppModule.class}, Factory.class);
    if (result.isSupported) {
      return (Factory) result.result;
    }
    return new AppModule_ProvideCrmServiceFactory(module);
  }

  /** Proxies {@link AppModule#provideCrmService()}. */
  public static CrmService proxyProvideCrmService(AppModule instance) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{instance}, null, changeQuickRedirect, true, 2635,
        new Class[]{AppModule.class}, CrmService.class);
    if (result.isSupported) {
      return (CrmService) result.result;
    }
    return instance.provideCrmService();
  }
}
