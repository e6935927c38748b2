/*
 * Dagger factory for OfficialAccountsViewModel: it holds providers for the CrmRepository and the
 * MessageDao, and get pulls one of each and hands them to newInstance, which calls the
 * constructor. The static create and newInstance methods let callers build the factory or the view
 * model without going through get.
 */
package com.valdator.mchatmessenger.ui.crm.viewmodel;

import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.repository.CrmRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OfficialAccountsViewModel_Factory implements Factory<OfficialAccountsViewModel> {
  private final Provider<CrmRepository> repositoryProvider;

  private final Provider<MessageDao> messageDaoProvider;

  public OfficialAccountsViewModel_Factory(Provider<CrmRepository> repositoryProvider,
      Provider<MessageDao> messageDaoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.messageDaoProvider = messageDaoProvider;
  }

  @Override
  public OfficialAccountsViewModel get() {
    // Both providers are queried on every call, in constructor argument order, and nothing is
    // cached, so each call returns a new view model.
    return newInstance(repositoryProvider.get(), messageDaoProvider.get());
  }

  public static OfficialAccountsViewModel_Factory create(Provider<CrmRepository> repositoryProvider,
      Provider<MessageDao> messageDaoProvider) {
    return new OfficialAccountsViewModel_Factory(repositoryProvider, messageDaoProvider);
  }

  public static OfficialAccountsViewModel newInstance(CrmRepository repository,
      MessageDao messageDao) {
    return new OfficialAccountsViewModel(repository, messageDao);
  }
}
