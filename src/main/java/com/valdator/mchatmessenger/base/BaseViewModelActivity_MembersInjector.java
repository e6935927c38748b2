/*
 * Writes the view model factory into a BaseViewModelActivity's package-private field, taking the
 * value from a Provider; sharing the package is what lets it reach that field.
 */
package com.valdator.mchatmessenger.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModelActivity_MembersInjector<T, SV extends ViewDataBinding, VM extends BaseViewModel> implements MembersInjector<BaseViewModelActivity<T, SV, VM>> {
  // The Provider is held so the factory is only obtained when an activity is injected.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseViewModelActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T, SV extends ViewDataBinding, VM extends BaseViewModel> MembersInjector<BaseViewModelActivity<T, SV, VM>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseViewModelActivity_MembersInjector<T, SV, VM>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModelActivity<T, SV, VM> instance) {
    // Calls get() on every injection, so each activity receives whatever instance the Provider's
    // binding yields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <T, SV extends ViewDataBinding, VM extends BaseViewModel> void injectViewModelFactory(
      BaseViewModelActivity<T, SV, VM> instance, ViewModelProvider.Factory viewModelFactory) {
    // Must run before initViewModule, which passes this factory to ViewModelProvider.
    instance.viewModelFactory = viewModelFactory;
  }
}
