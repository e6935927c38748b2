package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.api.CrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts AppModule.provideCrmService to Dagger's Factory interface. get() does not cache, so each
 * call builds a new OkHttp client and Retrofit service.
 */
public final class AppModule_ProvideCrmServiceFactory implements Factory<CrmService> {
  private final AppModule module;

  public AppModule_ProvideCrmServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CrmService get() {
    return provideCrmService(module);
  }

  public static AppModule_ProvideCrmServiceFactory create(AppModule module) {
    return new AppModule_ProvideCrmServiceFactory(module);
  }

  public static CrmService provideCrmService(AppModule instance) {
    // Throws a NullPointerException with this message if the module returns null, because the
    // provider is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideCrmService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
