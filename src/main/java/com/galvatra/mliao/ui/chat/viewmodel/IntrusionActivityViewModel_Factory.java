/*
 * Dagger factory for IntrusionActivityViewModel. It stores a members injector and a repository
 * provider. Each get call asks the provider for a repository, constructs a new view model with it,
 * runs the members injector on that instance and returns it. Each method first lets PatchProxy
 * take over the call.
 */
package com.galvatra.mliao.ui.chat.viewmodel;

import com.galvatra.mliao.repository.IntrusionRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntrusionActivityViewModel_Factory implements Factory<IntrusionActivityViewModel> {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final MembersInjector<IntrusionActivityViewModel>
      intrusionActivityViewModelMembersInjector;

  private final Provider<IntrusionRepository> repositoryProvider;

  public IntrusionActivityViewModel_Factory(
      MembersInjector<IntrusionActivityViewModel> intrusionActivityViewModelMembersInjector,
      Provider<IntrusionRepository> repositoryProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get.
    assert intrusionActivityViewModelMembersInjector != null;
    this.intrusionActivityViewModelMembersInjector = intrusionActivityViewModelMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IntrusionActivityViewModel get() {
      // If the patch proxy handles the call, its result is returned as the view model and no new
      // instance is built.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6689, new Class[0], IntrusionActivityViewModel.class);
      if (result.isSupported) {
          return (IntrusionActivityViewModel) result.result;
      }
      // Members are injected after the constructor returns, so injected fields are still unset
      // while the constructor runs; every call yields a new instance.
      return MembersInjectors.injectMembers(
        intrusionActivityViewModelMembersInjector,
        new IntrusionActivityViewModel(repositoryProvider.get()));
  }

  public static Factory<IntrusionActivityViewModel> create(
      MembersInjector<IntrusionActivityViewModel> intrusionActivityViewModelMembersInjector,
      Provider<IntrusionRepository> repositoryProvider) {
      // The static form passes null as the target, because there is no instance yet.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{intrusionActivityViewModelMembersInjector, repositoryProvider}, null, changeQuickRedirect, true, 6690, new Class[]{MembersInjector.class, Provider.class}, Factory.class);
      if (result.isSupported) {
          return (Factory) result.result;
      }
      return new IntrusionActivityViewModel_Factory(
        intrusionActivityViewModelMembersInjector, repositoryProvider);
  }
}
