package com.galvatra.mliao.ui.fragment;

import com.galvatra.mliao.repository.CrmRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the view model with the repository taken from the provider, then runs the members
 * injector on it. Each get() creates a new instance.
 */
public final class TabNewsFragmentViewModel_Factory
    implements Factory<TabNewsFragmentViewModel> {
  private final MembersInjector<TabNewsFragmentViewModel>
      tabNewsFragmentViewModelMembersInjector;

  private final Provider<CrmRepository> repositoryProvider;

  public TabNewsFragmentViewModel_Factory(
      MembersInjector<TabNewsFragmentViewModel> tabNewsFragmentViewModelMembersInjector,
      Provider<CrmRepository> repositoryProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert tabNewsFragmentViewModelMembersInjector != null;
    this.tabNewsFragmentViewModelMembersInjector = tabNewsFragmentViewModelMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TabNewsFragmentViewModel get() {    
    return MembersInjectors.injectMembers(tabNewsFragmentViewModelMembersInjector, new TabNewsFragmentViewModel(repositoryProvider.get()));
  }

  public static Factory<TabNewsFragmentViewModel> create(
      MembersInjector<TabNewsFragmentViewModel> tabNewsFragmentViewModelMembersInjector,
      Provider<CrmRepository> repositoryProvider) {    
    return new TabNewsFragmentViewModel_Factory(tabNewsFragmentViewModelMembersInjector, repositoryProvider);
  }
}
