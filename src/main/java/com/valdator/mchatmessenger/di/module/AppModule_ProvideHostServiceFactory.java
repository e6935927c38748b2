package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.api.HostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts AppModule.provideHostService to Dagger's Factory interface. get() keeps no result, so
 * each call builds a new client with one-second timeouts.
 */
public final class AppModule_ProvideHostServiceFactory implements Factory<HostService> {
  private final AppModule module;

  public AppModule_ProvideHostServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HostService get() {
    return provideHostService(module);
  }

  public static AppModule_ProvideHostServiceFactory create(AppModule module) {
    return new AppModule_ProvideHostServiceFactory(module);
  }

  public static HostService provideHostService(AppModule instance) {
    // A null return from the module becomes a NullPointerException carrying this message, because
    // null is not allowed here.
    return Preconditions.checkNotNull(instance.provideHostService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
