/*
 * Dagger factory for MarkActivityViewModel. Each get() asks the provider for a ChatRepository and
 * constructs a new view model. The static create and newInstance let callers build the factory or
 * the view model without the injection graph.
 */
package com.valdator.mchatmessenger.ui.chat.viewmodel;

import com.valdator.mchatmessenger.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkActivityViewModel_Factory implements Factory<MarkActivityViewModel> {
  private final Provider<ChatRepository> repositoryProvider;

  public MarkActivityViewModel_Factory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkActivityViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MarkActivityViewModel_Factory create(
      Provider<ChatRepository> repositoryProvider) {
    return new MarkActivityViewModel_Factory(repositoryProvider);
  }

  public static MarkActivityViewModel newInstance(ChatRepository repository) {
    return new MarkActivityViewModel(repository);
  }
}
