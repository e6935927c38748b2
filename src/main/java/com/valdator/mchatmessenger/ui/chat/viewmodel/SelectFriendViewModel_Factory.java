/*
 * Dagger factory for SelectFriendViewModel. get() requests a ChatRepository from the held provider
 * every time and wraps it in a new view model. create builds a factory from a provider, and
 * newInstance constructs the view model straight from a repository.
 */
package com.valdator.mchatmessenger.ui.chat.viewmodel;

import com.valdator.mchatmessenger.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectFriendViewModel_Factory implements Factory<SelectFriendViewModel> {
  private final Provider<ChatRepository> repositoryProvider;

  public SelectFriendViewModel_Factory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectFriendViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SelectFriendViewModel_Factory create(Provider<ChatRepository> repositoryProvider) {
    return new SelectFriendViewModel_Factory(repositoryProvider);
  }

  public static SelectFriendViewModel newInstance(ChatRepository repository) {
    return new SelectFriendViewModel(repository);
  }
}
