/*
 * Dagger factory for CrmOrderViewModel: it holds a CrmRepository provider, and get asks that
 * provider for a repository and passes it to newInstance, which calls the constructor, so each get
 * call yields a new view model.
 */
package com.valdator.mchatmessenger.ui.crm.viewmodel;

import com.valdator.mchatmessenger.repository.CrmRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CrmOrderViewModel_Factory implements Factory<CrmOrderViewModel> {
  private final Provider<CrmRepository> repositoryProvider;

  public CrmOrderViewModel_Factory(Provider<CrmRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CrmOrderViewModel get() {
    // The provider is queried on every call; nothing is cached in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static CrmOrderViewModel_Factory create(Provider<CrmRepository> repositoryProvider) {
    return new CrmOrderViewModel_Factory(repositoryProvider);
  }

  public static CrmOrderViewModel newInstance(CrmRepository repository) {
    return new CrmOrderViewModel(repository);
  }
}
