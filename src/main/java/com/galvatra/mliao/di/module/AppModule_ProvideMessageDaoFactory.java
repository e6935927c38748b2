/*
 * Turns provideMessageDao into a Dagger Factory: get() resolves the database through dbProvider,
 * asks the module for its DAO and null-checks it, create() wraps a module and provider, and the
 * static proxy takes a database directly with no check. PatchProxy.proxy gets first refusal in
 * each method.
 */
package com.galvatra.mliao.di.module;

import com.galvatra.mliao.db.MChatDb;
import com.galvatra.mliao.db.MessageDao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AppModule module;

  /**
   * Whether get() sees one shared database or a new one per call depends on the provider passed
   * in, not on this class.
   */
  private final Provider<MChatDb> dbProvider;

  public AppModule_ProvideMessageDaoFactory(AppModule module, Provider<MChatDb> dbProvider) {
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public MessageDao get() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2642,
        new Class[0], MessageDao.class);
    if (result.isSupported) {
      return (MessageDao) result.result;
    }
    // Resolves the database first, then the DAO, and a null DAO throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provideMessageDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDao> create(AppModule module, Provider<MChatDb> dbProvider) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{module, dbProvider}, null, changeQuickRedirect, true,
        2643, new Class[]{AppModule.class, Provider.class}, Factory.class);
    if (result.isSupported) {
      return (Factory) result.result;
    }
    return new AppModule_ProvideMessageDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#provideMessageDao(MChatDb)}. */
  public static MessageDao proxyProvideMessageDao(AppModule instance, MChatDb db) {
    // The method is static, so PatchProxy receives a null receiver and true, and the DAO is
    // returned unchecked.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{instance, db}, null, changeQuickRedirect, true, 2644,
        new Class[]{AppModule.class, MChatDb.class}, MessageDao.class);
    if (result.isSupported) {
      return (MessageDao) result.result;
    }
    return instance.provideMessageDao(db);
  }
}
