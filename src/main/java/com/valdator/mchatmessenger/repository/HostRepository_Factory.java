/*
 * Dagger factory that builds a new HostRepository from the HostService its provider returns on
 * each get call. create wraps a provider, and newInstance calls the constructor directly.
 */
package com.valdator.mchatmessenger.repository;

import com.valdator.mchatmessenger.api.HostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostRepository_Factory implements Factory<HostRepository> {
  private final Provider<HostService> apiServiceProvider;

  public HostRepository_Factory(Provider<HostService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HostRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static HostRepository_Factory create(Provider<HostService> apiServiceProvider) {
    return new HostRepository_Factory(apiServiceProvider);
  }

  public static HostRepository newInstance(HostService apiService) {
    return new HostRepository(apiService);
  }
}
