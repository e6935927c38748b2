/*
 * Dagger members injector for BaseFragmentActivity. It keeps a provider and, on each injectMembers
 * call, stores the provider's result in the activity's dispatchingAndroidInjector field. create is
 * the static factory. injectDispatchingAndroidInjector makes the same assignment without the null
 * check. Every method first asks PatchProxy whether a patch takes over the call, and returns early
 * if so.
 */
package com.galvatra.mliao.base;

import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragmentActivity_MembersInjector
        implements MembersInjector<BaseFragmentActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseFragmentActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
        // The assert only runs when JVM assertions are enabled; otherwise a null provider is
        // accepted here and fails later at get().
        assert dispatchingAndroidInjectorProvider != null;
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    }

    public static MembersInjector<BaseFragmentActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dispatchingAndroidInjectorProvider}, null, changeQuickRedirect, true, 281, new Class[]{Provider.class}, MembersInjector.class);
        // When a patch handles create, its returned injector is used instead of a new instance.
        if (result.isSupported) {
            return (MembersInjector<BaseFragmentActivity>) result.result;
        }
        return new BaseFragmentActivity_MembersInjector(dispatchingAndroidInjectorProvider);
    }

    @Override
    public void injectMembers(BaseFragmentActivity instance) {
        if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 282, new Class[]{BaseFragmentActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null activity is rejected with NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
    }

    public static void injectDispatchingAndroidInjector(BaseFragmentActivity instance,
                                                        Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
        if (PatchProxy.proxy(new Object[]{instance, dispatchingAndroidInjectorProvider}, null, changeQuickRedirect, true, 283, new Class[]{BaseFragmentActivity.class, Provider.class}, Void.TYPE).isSupported) {
            return;
        }
        // There is no null check here: a null instance throws only on the field write, after the
        // provider's get() has already run.
        instance.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
    }
}
