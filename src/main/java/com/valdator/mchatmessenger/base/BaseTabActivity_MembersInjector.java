/*
 * Sets the dispatching injector on a BaseTabActivity from a Provider by writing its
 * package-private field directly, which it can reach because both share a package.
 */
package com.valdator.mchatmessenger.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseTabActivity_MembersInjector implements MembersInjector<BaseTabActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public BaseTabActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<BaseTabActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new BaseTabActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseTabActivity instance) {
    // Asks the Provider for a value on every injection, so whether activities share one instance
    // depends on the Provider's binding.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(BaseTabActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Plain field write; it must happen before androidInjector() is first called, or that method
    // returns null.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
