/*
 * Exposes AppModule.provideHostService through Dagger's Factory interface: get() delegates and
 * null-checks, create() wraps a module, and proxyProvideHostService calls the provider directly
 * without the check. PatchProxy.proxy is consulted first in every method.
 */
package com.galvatra.mliao.di.module;

import com.galvatra.mliao.api.HostService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHostServiceFactory implements Factory<HostService> {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AppModule module;

  public AppModule_ProvideHostServiceFactory(AppModule module) {
    // Runs only with Java assertions enabled, so otherwise a null module shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public HostService get() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2636,
        new Class[0], HostService.class);
    if (result.isSupported) {
      return (HostService) result.result;
    }
    // This factory holds no instance, so each call builds a new client with the 1000 ms timeouts,
    // and null is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHostService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HostService> create(AppModule module) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{module}, null, changeQuickRedirect, true, 2637,
        new Class[]{AppModule.class}, Factory.class);
    if (result.isSupported) {
      return (Factory) result.result;
    }
    return new AppModule_ProvideHostServiceFactory(module);
  }

  /** Proxies {@link AppModule#provideHostService()}. */
  public static HostService proxyProvideHostService(AppModule instance) {
    // Skips the null check that get() applies and returns whatever the module gives.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{instance}, null, changeQuickRedirect, true, 2638,
        new Class[]{AppModule.class}, HostService.class);
    if (result.isSupported) {
      return (HostService) result.result;
    }
    return instance.provideHostService();
  }
}
