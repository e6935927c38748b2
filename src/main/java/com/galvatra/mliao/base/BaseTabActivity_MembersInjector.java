/*
 * Fills BaseTabActivity's dispatchingAndroidInjector field from a Provider, as a Dagger
 * MembersInjector. The instance path, injectMembers, rejects a null target with a
 * NullPointerException. The static injectDispatchingAndroidInjector writes the field with no null
 * check. Both call the provider on every injection, so the value received depends on the
 * provider's scope.
 */
package com.galvatra.mliao.base;

import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseTabActivity_MembersInjector implements MembersInjector<BaseTabActivity> {
  /**
   * Patch hook read by the PatchProxy guards. When no patch reports support, each method runs its
   * own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public BaseTabActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    // The assert only runs when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later at get().
    assert dispatchingAndroidInjectorProvider != null;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<BaseTabActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    // When a patch reports support, its result is returned in place of a new injector.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dispatchingAndroidInjectorProvider}, null, changeQuickRedirect, true, 316, new Class[]{Provider.class}, MembersInjector.class);
    if (proxyResult.isSupported) {
      return (MembersInjector) proxyResult.result;
    } else {
      return new BaseTabActivity_MembersInjector(dispatchingAndroidInjectorProvider);
    }
  }

  @Override
  public void injectMembers(BaseTabActivity instance) {
    if (PatchProxy.isSupport(new Object[]{instance}, this, changeQuickRedirect, false, 317, new Class[]{BaseTabActivity.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{instance}, this, changeQuickRedirect, false, 317, new Class[]{BaseTabActivity.class}, Void.TYPE);
      return;
    }
    // The null check comes first, so the provider is never read for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
    }
  }

  public static void injectDispatchingAndroidInjector(BaseTabActivity instance,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    if (PatchProxy.isSupport(new Object[]{instance, dispatchingAndroidInjectorProvider}, null, changeQuickRedirect, true, 318, new Class[]{BaseTabActivity.class, Provider.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{instance, dispatchingAndroidInjectorProvider}, null, changeQuickRedirect, true, 318, new Class[]{BaseTabActivity.class, Provider.class}, Void.TYPE);
      return;
    }
    // A null instance here raises a NullPointerException at the field write, after the provider
    // has already been read.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
  }
}
