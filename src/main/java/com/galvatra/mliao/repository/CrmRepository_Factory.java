/*
 * Supplies CrmRepository instances to Dagger by taking a CrmService and a MessageDao from the
 * stored providers. Each get call builds a new repository. The asserts reject null providers only
 * when assertions are enabled.
 */
package com.galvatra.mliao.repository;

import com.galvatra.mliao.api.CrmService;
import com.galvatra.mliao.db.MessageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrmRepository_Factory implements Factory<CrmRepository> {
    private final Provider<CrmService> apiServiceProvider;

    private final Provider<MessageDao> messageDaoProvider;

    public CrmRepository_Factory(Provider<CrmService> apiServiceProvider, Provider<MessageDao> messageDaoProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert messageDaoProvider != null;
        this.messageDaoProvider = messageDaoProvider;
    }

    @Override
    public CrmRepository get() {
        return new CrmRepository(apiServiceProvider.get(), messageDaoProvider.get());
    }

    public static Factory<CrmRepository> create(Provider<CrmService> apiServiceProvider, Provider<MessageDao> messageDaoProvider) {
        return new CrmRepository_Factory(apiServiceProvider, messageDaoProvider);
    }
}
