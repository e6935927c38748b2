/*
 * Dagger factory that makes a new IntrusionRepository around the provider's current
 * IntrusionModelDao each time get is called, without keeping an instance.
 */
package com.galvatra.mliao.repository;

import com.galvatra.mliao.model.IntrusionModelDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntrusionRepository_Factory implements Factory<IntrusionRepository> {
    private final Provider<IntrusionModelDao> intrusionModelDaoProvider;

    public IntrusionRepository_Factory(Provider<IntrusionModelDao> intrusionModelDaoProvider) {
        // Checked only when Java assertions are enabled.
        assert intrusionModelDaoProvider != null;
        this.intrusionModelDaoProvider = intrusionModelDaoProvider;
    }

    @Override
    public IntrusionRepository get() {
        return new IntrusionRepository(intrusionModelDaoProvider.get());
    }

    public static Factory<IntrusionRepository> create(
            Provider<IntrusionModelDao> intrusionModelDaoProvider) {
        return new IntrusionRepository_Factory(intrusionModelDaoProvider);
    }
}
