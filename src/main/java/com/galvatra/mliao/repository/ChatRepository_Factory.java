/*
 * Builds ChatRepository instances for Dagger. create wraps a Provider<MessageDao>, and each get
 * asks that provider for a MessageDao and constructs a new ChatRepository, unless PatchProxy
 * supplies the result.
 */
package com.galvatra.mliao.repository;

import com.galvatra.mliao.db.MessageDao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Provider<MessageDao> messageDaoProvider;

    public ChatRepository_Factory(Provider<MessageDao> messageDaoProvider) {
        // The assert runs only when the JVM has assertions enabled. Otherwise a null provider is
        // accepted here and fails later, at the first get().
        assert messageDaoProvider != null;

        this.messageDaoProvider = messageDaoProvider;
    }

    @Override
    public ChatRepository get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4341, new Class[0], ChatRepository.class);
        return proxy.isSupported?(ChatRepository)proxy.result:new ChatRepository(messageDaoProvider.get());
    }

    public static Factory<ChatRepository> create(Provider<MessageDao> messageDaoProvider) {
        // create is static, so null is passed as the instance.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{messageDaoProvider}, (Object)null, changeQuickRedirect, true, 4342, new Class[]{Provider.class}, Factory.class);
        return proxy.isSupported?(Factory)proxy.result:new ChatRepository_Factory(messageDaoProvider);
    }
}
