/*
 * Dagger factory that makes a new HostRepository from the provider's current HostService each time
 * get is called; the factory itself keeps no instance.
 */
package com.galvatra.mliao.repository;

import com.galvatra.mliao.api.HostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostRepository_Factory implements Factory<HostRepository> {
    private final Provider<HostService> apiServiceProvider;

    public HostRepository_Factory(Provider<HostService> apiServiceProvider) {
        // The assert only runs when Java assertions are enabled; otherwise a null provider fails
        // later, in get.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public HostRepository get() {
        return new HostRepository(apiServiceProvider.get());
    }

    public static Factory<HostRepository> create(Provider<HostService> apiServiceProvider) {
        return new HostRepository_Factory(apiServiceProvider);
    }
}
