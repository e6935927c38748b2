/*
 * Dagger factory for OfficialAccountsViewModel, built through create with a members injector and
 * providers for CrmRepository and MessageDao. Each get() pulls one value from each provider and
 * passes both to the view model's constructor, which wires its LiveData sources right away. It
 * then applies the members injector to the finished object and returns it.
 */
package com.galvatra.mliao.ui.crm.viewmodel;

import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.repository.CrmRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OfficialAccountsViewModel_Factory implements Factory<OfficialAccountsViewModel> {
    /**
     * Runs after construction, so nothing it injects is available while the constructor sets up
     * its sources.
     */
    private final MembersInjector<OfficialAccountsViewModel> officialAccountsViewModelMembersInjector;
    private final Provider<CrmRepository> repositoryProvider;
    /**
     * Supplies the DAO that the view model queries for cached accounts and for the CRM token.
     */
    private final Provider<MessageDao> messageDaoProvider;

    public OfficialAccountsViewModel_Factory(
            MembersInjector<OfficialAccountsViewModel> officialAccountsViewModelMembersInjector,
            Provider<CrmRepository> repositoryProvider,
            Provider<MessageDao> messageDaoProvider) {
        // Checked only when Java assertions are enabled; otherwise nulls are stored unchecked.
        assert officialAccountsViewModelMembersInjector != null;
        this.officialAccountsViewModelMembersInjector = officialAccountsViewModelMembersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert messageDaoProvider != null;
        this.messageDaoProvider = messageDaoProvider;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public OfficialAccountsViewModel get() {
        // A patch registered in changeQuickRedirect may return the instance and skip the
        // constructor.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6790, new Class[0], OfficialAccountsViewModel.class);
        if (result.isSupported) {
            return (OfficialAccountsViewModel) result.result;
        }
        // Both providers are asked on every call; whether instances are shared depends on their
        // scope.
        return MembersInjectors.injectMembers(
                officialAccountsViewModelMembersInjector,
                new OfficialAccountsViewModel(repositoryProvider.get(), messageDaoProvider.get()));
    }

    public static Factory<OfficialAccountsViewModel> create(
            MembersInjector<OfficialAccountsViewModel> officialAccountsViewModelMembersInjector,
            Provider<CrmRepository> repositoryProvider,
            Provider<MessageDao> messageDaoProvider) {
        // This method is static, so the patch check passes null as the receiver.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{officialAccountsViewModelMembersInjector, repositoryProvider, messageDaoProvider}, null, changeQuickRedirect, true, 6791, new Class[]{MembersInjector.class, Provider.class, Provider.class}, Factory.class);
        if (result.isSupported) {
            return (Factory<OfficialAccountsViewModel>) result.result;
        }
        return new OfficialAccountsViewModel_Factory(officialAccountsViewModelMembersInjector, repositoryProvider, messageDaoProvider);
    }
}
