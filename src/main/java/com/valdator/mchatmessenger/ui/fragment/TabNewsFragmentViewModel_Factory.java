/*
 * Supplies TabNewsFragmentViewModel instances through Dagger's Factory interface: get() resolves
 * the repository only when called and passes it to newInstance, which callers can also use
 * directly.
 */
package com.valdator.mchatmessenger.ui.fragment;

import com.valdator.mchatmessenger.repository.CrmRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the view model with the repository taken from the provider. Each get() creates a new
 * instance.
 */
public final class TabNewsFragmentViewModel_Factory implements Factory<TabNewsFragmentViewModel> {
  /**
   * Kept as a provider rather than a repository, so each get() asks it again.
   */
  private final Provider<CrmRepository> repositoryProvider;

  public TabNewsFragmentViewModel_Factory(Provider<CrmRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TabNewsFragmentViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TabNewsFragmentViewModel_Factory create(Provider<CrmRepository> repositoryProvider) {
    return new TabNewsFragmentViewModel_Factory(repositoryProvider);
  }

  /**
   * Skips the provider; the caller passes the repository.
   */
  public static TabNewsFragmentViewModel newInstance(CrmRepository repository) {
    return new TabNewsFragmentViewModel(repository);
  }
}
