/*
 * Dagger factory that builds CrmOrderViewModel instances on request. create wraps the two
 * collaborators in a factory. Each get() then asks repositoryProvider for a CrmRepository,
 * constructs the view model with it, and runs the members injector over the new object before
 * returning it, so member injection happens after construction.
 */
package com.galvatra.mliao.ui.crm.viewmodel;

import com.galvatra.mliao.repository.CrmRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CrmOrderViewModel_Factory implements Factory<CrmOrderViewModel> {
    /**
     * Applied to each new view model in get(), after its constructor has run.
     */
    private final MembersInjector<CrmOrderViewModel> crmOrderViewModelMembersInjector;
    private final Provider<CrmRepository> repositoryProvider;

    public CrmOrderViewModel_Factory(
            MembersInjector<CrmOrderViewModel> crmOrderViewModelMembersInjector,
            Provider<CrmRepository> repositoryProvider) {
        // These null checks run only when Java assertions are enabled; otherwise nulls are stored
        // unchecked.
        assert crmOrderViewModelMembersInjector != null;
        this.crmOrderViewModelMembersInjector = crmOrderViewModelMembersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public CrmOrderViewModel get() {
        // A patch registered in changeQuickRedirect may supply the instance in place of the normal
        // construction path.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6781, new Class[0], CrmOrderViewModel.class);
        if (result.isSupported) {
            return (CrmOrderViewModel) result.result;
        }
        // The repository is taken from its provider on every call, so whether view models share
        // one depends on that provider's scope.
        return MembersInjectors.injectMembers(
                crmOrderViewModelMembersInjector, new CrmOrderViewModel(repositoryProvider.get()));
    }

    public static Factory<CrmOrderViewModel> create(
            MembersInjector<CrmOrderViewModel> crmOrderViewModelMembersInjector,
            Provider<CrmRepository> repositoryProvider) {
        // This is a static entry point, so the patch check passes no receiver.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{crmOrderViewModelMembersInjector, repositoryProvider}, null, changeQuickRedirect, true, 6782, new Class[]{MembersInjector.class, Provider.class}, Factory.class);
        if (result.isSupported) {
            return (Factory<CrmOrderViewModel>) result.result;
        }
        return new CrmOrderViewModel_Factory(crmOrderViewModelMembersInjector, repositoryProvider);
    }
}
