/*
 * Fills the injected messageDao field of BindAccountActivity from a Provider, following Dagger's
 * MembersInjector contract. create wraps a provider in an injector whose injectMembers asks the
 * provider for a DAO on each call. injectMessageDao does the same with a provider the caller
 * passes in, without an injector instance.
 */
package com.galvatra.mliao.ui.crm;

import com.galvatra.mliao.db.MessageDao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAccountActivity_MembersInjector implements MembersInjector<BindAccountActivity> {
        public static ChangeQuickRedirect changeQuickRedirect;
    
    private final Provider<MessageDao> messageDaoProvider;
    
    public BindAccountActivity_MembersInjector(Provider<MessageDao> messageDaoProvider)
    {  
        // This check runs only when Java assertions are enabled.
        assert messageDaoProvider != null;
        this.messageDaoProvider = messageDaoProvider;
    }
    
    public static MembersInjector<BindAccountActivity> create(Provider<MessageDao> messageDaoProvider) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{messageDaoProvider}, null, changeQuickRedirect, true, 6718, new Class[]{Provider.class}, MembersInjector.class);
            if (result.isSupported){
            return (MembersInjector) result.result;
        }else {
            return new BindAccountActivity_MembersInjector(messageDaoProvider); 
        }
    }

    @Override
    public void injectMembers(BindAccountActivity instance) {
            if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 6719, new Class[]{BindAccountActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null activity is rejected with a clear message before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }  
        // Calls get() again for each injection, so the provider decides whether activities share
        // one MessageDao.
        instance.messageDao = messageDaoProvider.get();
    }
    
    public static void injectMessageDao(BindAccountActivity instance,
            Provider<MessageDao> messageDaoProvider) {
            if (PatchProxy.proxy(new Object[]{instance,messageDaoProvider}, null, changeQuickRedirect, true, 6720, new Class[]{BindAccountActivity.class,Provider.class}, Void.TYPE).isSupported) {
            return;
        }
        instance.messageDao = messageDaoProvider.get(); 
    } 
}
