/*
 * Dagger factory for SelectFriendViewModel. The constructor keeps a members injector and a
 * ChatRepository provider. get builds a new view model from a freshly provided repository, which
 * also registers its jid and query observers, and then applies the members injector. Both get and
 * create first give PatchProxy the chance to answer.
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

public final class SelectFriendViewModel_Factory implements Factory<SelectFriendViewModel> {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final MembersInjector<SelectFriendViewModel> selectFriendViewModelMembersInjector;

  private final Provider<ChatRepository> repositoryProvider;

  public SelectFriendViewModel_Factory(
      MembersInjector<SelectFriendViewModel> selectFriendViewModelMembersInjector,
      Provider<ChatRepository> repositoryProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null is stored and surfaces at the
    // first get.
    assert selectFriendViewModelMembersInjector != null;
    this.selectFriendViewModelMembersInjector = selectFriendViewModelMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectFriendViewModel get() {
      // A handled proxy result is returned directly, skipping both construction and member
      // injection.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6705, new Class[0], SelectFriendViewModel.class);
      if (result.isSupported) {
          return (SelectFriendViewModel) result.result;
      }
      // Injection runs after the constructor, so the observers registered there cannot depend on
      // injected members; each call returns a separate instance.
      return MembersInjectors.injectMembers(
        selectFriendViewModelMembersInjector, new SelectFriendViewModel(repositoryProvider.get()));
  }

  public static Factory<SelectFriendViewModel> create(
      MembersInjector<SelectFriendViewModel> selectFriendViewModelMembersInjector,
      Provider<ChatRepository> repositoryProvider) {
      // Static method, so null is passed as the proxy target.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{selectFriendViewModelMembersInjector, repositoryProvider}, null, changeQuickRedirect, true, 6706, new Class[]{MembersInjector.class, Provider.class}, Factory.class);
      if (result.isSupported) {
          return (Factory) result.result;
      }
      return new SelectFriendViewModel_Factory(selectFriendViewModelMembersInjector, repositoryProvider);
  }
}
