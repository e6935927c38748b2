/*
 * Dagger members injector that sets BaseApp's two dispatching injector fields, one for activities
 * and one for services, from the providers it holds. create builds an instance from the two
 * providers. injectMembers rejects a null instance, then calls get() on each provider and assigns
 * both fields. The static helpers set one field each from a provider passed in and do not check
 * the instance for null. The constructor's non-null checks run only when Java assertions are
 * enabled.
 */
package com.galvatra.mliao.ui;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseApp_MembersInjector implements MembersInjector<BaseApp> {
  private final Provider<DispatchingAndroidInjector<Activity>>
      dispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>>
      dispatchingServiceInjectorProvider;

  public BaseApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider) {
    assert dispatchingAndroidInjectorProvider != null;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    assert dispatchingServiceInjectorProvider != null;
    this.dispatchingServiceInjectorProvider = dispatchingServiceInjectorProvider;
  }

  public static MembersInjector<BaseApp> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider) {
    return new BaseApp_MembersInjector(
        dispatchingAndroidInjectorProvider, dispatchingServiceInjectorProvider);
  }

  @Override
  public void injectMembers(BaseApp instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
    instance.dispatchingServiceInjector = dispatchingServiceInjectorProvider.get();
  }

  public static void injectDispatchingAndroidInjector(
      BaseApp instance,
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
  }

  public static void injectDispatchingServiceInjector(
      BaseApp instance,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider) {
    instance.dispatchingServiceInjector = dispatchingServiceInjectorProvider.get();
  }
}
