package com.valdator.mchatmessenger.di.module;

import android.app.Application;

import com.valdator.mchatmessenger.db.MChatDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts AppModule.provideMChatDb to Dagger's Factory. It holds the module and a provider for the
 * Application, and resolves the Application only when get() runs.
 */
public final class AppModule_ProvideMChatDbFactory implements Factory<MChatDb> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideMChatDbFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MChatDb get() {
    // Each get() asks appProvider for the Application and calls the module again, which builds a
    // new Room database for mchat.db; this class keeps no instance.
    return provideMChatDb(module, appProvider.get());
  }

  public static AppModule_ProvideMChatDbFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideMChatDbFactory(module, appProvider);
  }

  public static MChatDb provideMChatDb(AppModule instance, Application app) {
    // The null check turns a null database from the module into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideMChatDb(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
