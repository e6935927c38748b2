/*
 * Builds HostViewModel instances for Dagger. get() takes a HostRepository from the provider,
 * passes it to the constructor, then hands the new object to the members injector, which fills its
 * injected members and returns it. Both dependencies are stored at construction, and create() is a
 * static shortcut to the constructor.
 */
package com.galvatra.mliao.ui.viewmodel;

import com.galvatra.mliao.repository.HostRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HostViewModel_Factory implements Factory<HostViewModel> {
  private final MembersInjector<HostViewModel> hostViewModelMembersInjector;

  private final Provider<HostRepository> repositoryProvider;

  public HostViewModel_Factory(
      MembersInjector<HostViewModel> hostViewModelMembersInjector,
      Provider<HostRepository> repositoryProvider) {
    // These null checks are assert statements, so they run only when assertions are enabled.
    assert hostViewModelMembersInjector != null;
    this.hostViewModelMembersInjector = hostViewModelMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HostViewModel get() {
    // The repository is requested again on every get(), so the provider's scoping decides whether
    // instances share one repository.
    return MembersInjectors.injectMembers(
        hostViewModelMembersInjector, new HostViewModel(repositoryProvider.get()));
  }

  public static Factory<HostViewModel> create(
      MembersInjector<HostViewModel> hostViewModelMembersInjector,
      Provider<HostRepository> repositoryProvider) {
    return new HostViewModel_Factory(hostViewModelMembersInjector, repositoryProvider);
  }
}
