/*
 * Fills the viewModelFactory field of any BaseViewModelFragment from a Provider, as a Dagger
 * MembersInjector that keeps the fragment's type parameters. injectMembers throws a
 * NullPointerException for a null fragment before touching the provider. The static
 * injectViewModelFactory assigns the field directly with no check. Each injection asks the
 * provider for a value again.
 */
package com.galvatra.mliao.base;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModelFragment_MembersInjector<T, SV extends ViewDataBinding, VM extends BaseViewModel> implements MembersInjector<BaseViewModelFragment<T, SV, VM>> {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseViewModelFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Only enforced when JVM assertions are on. Otherwise a null provider is kept and fails at the
    // first injection.
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T, SV extends ViewDataBinding, VM extends BaseViewModel> MembersInjector<BaseViewModelFragment<T, SV, VM>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // A supporting patch's result is returned instead of a new injector.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewModelFactoryProvider}, null, changeQuickRedirect, true, 333, new Class[]{Provider.class}, MembersInjector.class);
    if (proxyResult.isSupported) {
      return (MembersInjector) proxyResult.result;
    } else {
      // The type arguments only match the signature. The injector's behavior does not depend on
      // them, since it only sets the factory field.
      return new BaseViewModelFragment_MembersInjector<T, SV, VM>(viewModelFactoryProvider);
    }
  }

  @Override
  public void injectMembers(BaseViewModelFragment<T, SV, VM> instance) {
    if (PatchProxy.isSupport(new Object[]{instance}, this, changeQuickRedirect, false, 334, new Class[]{BaseViewModelFragment.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{instance}, this, changeQuickRedirect, false, 334, new Class[]{BaseViewModelFragment.class}, Void.TYPE);
      return;
    }
    // Checked first, so the provider is not called for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  public static <T, SV extends ViewDataBinding, VM extends BaseViewModel> void injectViewModelFactory(
      BaseViewModelFragment<T, SV, VM> instance,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    if (PatchProxy.isSupport(new Object[]{instance, viewModelFactoryProvider}, null, changeQuickRedirect, true, 335, new Class[]{BaseViewModelFragment.class, Provider.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{instance, viewModelFactoryProvider}, null, changeQuickRedirect, true, 335, new Class[]{BaseViewModelFragment.class, Provider.class}, Void.TYPE);
      return;
    }
    // A null instance raises a NullPointerException at this assignment, after the provider has
    // been read.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
