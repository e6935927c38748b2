/*
 * Dagger factory that builds a new IntrusionRepository from the DAO its provider returns on each
 * get call. create wraps a provider, and newInstance calls the constructor directly.
 */
package com.valdator.mchatmessenger.repository;

import com.valdator.mchatmessenger.model.IntrusionModelDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntrusionRepository_Factory implements Factory<IntrusionRepository> {
  private final Provider<IntrusionModelDao> intrusionModelDaoProvider;

  public IntrusionRepository_Factory(Provider<IntrusionModelDao> intrusionModelDaoProvider) {
    this.intrusionModelDaoProvider = intrusionModelDaoProvider;
  }

  @Override
  public IntrusionRepository get() {
    return newInstance(intrusionModelDaoProvider.get());
  }

  public static IntrusionRepository_Factory create(
      Provider<IntrusionModelDao> intrusionModelDaoProvider) {
    return new IntrusionRepository_Factory(intrusionModelDaoProvider);
  }

  public static IntrusionRepository newInstance(IntrusionModelDao intrusionModelDao) {
    return new IntrusionRepository(intrusionModelDao);
  }
}
