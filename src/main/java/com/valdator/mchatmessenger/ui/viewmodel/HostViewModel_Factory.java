/*
 * Builds HostViewModel instances for dependency injection by pulling a HostRepository from the
 * held provider and passing it to the constructor.
 */
package com.valdator.mchatmessenger.ui.viewmodel;

import com.valdator.mchatmessenger.repository.HostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostViewModel_Factory implements Factory<HostViewModel> {
  private final Provider<HostRepository> repositoryProvider;

  public HostViewModel_Factory(Provider<HostRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HostViewModel get() {
    // Asks the provider on every call, so each view model gets whatever repository the provider
    // yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static HostViewModel_Factory create(Provider<HostRepository> repositoryProvider) {
    return new HostViewModel_Factory(repositoryProvider);
  }

  public static HostViewModel newInstance(HostRepository repository) {
    return new HostViewModel(repository);
  }
}
