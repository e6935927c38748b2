/*
 * Dagger members injector that writes a DispatchingAndroidInjector into BaseFragmentActivity's
 * field. The constructor and create only store the Provider. injectMembers asks it for a value on
 * every call and passes that value to the static injectDispatchingAndroidInjector. That method
 * assigns the package-private field directly, which is why it must live in the same package.
 */
package com.valdator.mchatmessenger.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragmentActivity_MembersInjector implements MembersInjector<BaseFragmentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public BaseFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<BaseFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new BaseFragmentActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragmentActivity instance) {
    // A value is fetched from the provider on each injection, so whether instances share one
    // dispatcher is decided by the provider's scope.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(BaseFragmentActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // A direct field write with no null check, so whatever the provider returned is stored as is.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
