/*
 * Dagger members injector for BaseListActivity that writes the activity's viewModelFactory field
 * from a provider. The type parameters only carry the activity's type arguments through. create
 * builds a new injector unless PatchProxy reports that a patch supplies one, and injectMembers
 * runs the same patch check before injecting.
 */
package com.galvatra.mliao.base;

import android.arch.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListActivity_MembersInjector<T, A extends BaseQuickAdapter, VM extends BaseViewModel>
        implements MembersInjector<BaseListActivity<T, A, VM>> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseListActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider passes here
        // and fails at get().
        assert viewModelFactoryProvider != null;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static <T, A extends BaseQuickAdapter, VM extends BaseViewModel>
    MembersInjector<BaseListActivity<T, A, VM>> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewModelFactoryProvider}, null, changeQuickRedirect, true, 297, new Class[]{Provider.class}, MembersInjector.class);
        if (result.isSupported) {
            return (MembersInjector<BaseListActivity<T, A, VM>>) result.result;
        }
        return new BaseListActivity_MembersInjector<T, A, VM> (viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(BaseListActivity<T, A, VM> instance) {
        if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 298, new Class[]{BaseListActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null activity is rejected before the provider is asked for a factory.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection; whether it returns a shared factory depends on the
        // provider.
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }
}
