package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.db.MChatDb;
import com.valdator.mchatmessenger.db.MessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts AppModule.provideMessageDao to Dagger's Factory. It fetches the database from dbProvider
 * on each get() and asks the module for the DAO from it.
 */
public final class AppModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final AppModule module;

  private final Provider<MChatDb> dbProvider;

  public AppModule_ProvideMessageDaoFactory(AppModule module, Provider<MChatDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MessageDao get() {
    // Whether the DAOs returned by repeated calls share one database depends on what dbProvider
    // returns; this class adds no caching of its own.
    return provideMessageDao(module, dbProvider.get());
  }

  public static AppModule_ProvideMessageDaoFactory create(AppModule module,
      Provider<MChatDb> dbProvider) {
    return new AppModule_ProvideMessageDaoFactory(module, dbProvider);
  }

  public static MessageDao provideMessageDao(AppModule instance, MChatDb db) {
    // A null DAO from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMessageDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
