/*
 * Dagger factory for IntrusionActivityViewModel. get() pulls a fresh IntrusionRepository from the
 * stored provider on each call and returns a new view model around it. create wraps a provider in
 * a factory, and newInstance builds the view model directly from a repository.
 */
package com.valdator.mchatmessenger.ui.chat.viewmodel;

import com.valdator.mchatmessenger.repository.IntrusionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntrusionActivityViewModel_Factory implements Factory<IntrusionActivityViewModel> {
  private final Provider<IntrusionRepository> repositoryProvider;

  public IntrusionActivityViewModel_Factory(Provider<IntrusionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IntrusionActivityViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static IntrusionActivityViewModel_Factory create(
      Provider<IntrusionRepository> repositoryProvider) {
    return new IntrusionActivityViewModel_Factory(repositoryProvider);
  }

  public static IntrusionActivityViewModel newInstance(IntrusionRepository repository) {
    return new IntrusionActivityViewModel(repository);
  }
}
