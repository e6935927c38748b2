/*
 * Builds CrmRepository for Dagger from providers of CrmService and MessageDao. Each get call pulls
 * a value from both providers and passes them through newInstance to the constructor. create only
 * wraps the providers and does not resolve them.
 */
package com.valdator.mchatmessenger.repository;

import com.valdator.mchatmessenger.api.CrmService;
import com.valdator.mchatmessenger.db.MessageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrmRepository_Factory implements Factory<CrmRepository> {
  private final Provider<CrmService> apiServiceProvider;

  private final Provider<MessageDao> messageDaoProvider;

  public CrmRepository_Factory(Provider<CrmService> apiServiceProvider,
      Provider<MessageDao> messageDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.messageDaoProvider = messageDaoProvider;
  }

  @Override
  public CrmRepository get() {
    // Providers are resolved here, when an instance is requested, not when the factory is created.
    return newInstance(apiServiceProvider.get(), messageDaoProvider.get());
  }

  public static CrmRepository_Factory create(Provider<CrmService> apiServiceProvider,
      Provider<MessageDao> messageDaoProvider) {
    return new CrmRepository_Factory(apiServiceProvider, messageDaoProvider);
  }

  public static CrmRepository newInstance(CrmService apiService, MessageDao messageDao) {
    return new CrmRepository(apiService, messageDao);
  }
}
