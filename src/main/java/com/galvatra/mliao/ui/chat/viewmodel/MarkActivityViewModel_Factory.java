/*
 * Dagger factory for MarkActivityViewModel. Each get call pulls a ChatRepository from the stored
 * provider, wraps it in a new view model and applies the stored members injector before returning
 * it. create only pairs the two dependencies into a factory. Both get and create first offer the
 * call to PatchProxy.
 */
package com.galvatra.mliao.ui.chat.viewmodel;

import com.galvatra.mliao.repository.ChatRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MarkActivityViewModel_Factory implements Factory<MarkActivityViewModel> {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final MembersInjector<MarkActivityViewModel> markActivityViewModelMembersInjector;

  private final Provider<ChatRepository> repositoryProvider;

  public MarkActivityViewModel_Factory(
      MembersInjector<MarkActivityViewModel> markActivityViewModelMembersInjector,
      Provider<ChatRepository> repositoryProvider) {
    // Enforced only with JVM assertions on; without them a null provider is accepted here and
    // fails at the first get.
    assert markActivityViewModelMembersInjector != null;
    this.markActivityViewModelMembersInjector = markActivityViewModelMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkActivityViewModel get() {
      // A handled proxy result replaces the whole construction, including the repository lookup.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6693, new Class[0], MarkActivityViewModel.class);
      if (result.isSupported) {
          return (MarkActivityViewModel) result.result;
      }
      // Construction comes before member injection, and each call builds a separate instance.
      return MembersInjectors.injectMembers(
        markActivityViewModelMembersInjector, new MarkActivityViewModel(repositoryProvider.get()));
  }

  public static Factory<MarkActivityViewModel> create(
      MembersInjector<MarkActivityViewModel> markActivityViewModelMembersInjector,
      Provider<ChatRepository> repositoryProvider) {
      // Static method, so null is passed as the proxy target.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{markActivityViewModelMembersInjector, repositoryProvider}, null, changeQuickRedirect, true, 6694, new Class[]{MembersInjector.class, Provider.class}, Factory.class);
      if (result.isSupported) {
          return (Factory) result.result;
      }
      return new MarkActivityViewModel_Factory(markActivityViewModelMembersInjector, repositoryProvider);
  }
}
