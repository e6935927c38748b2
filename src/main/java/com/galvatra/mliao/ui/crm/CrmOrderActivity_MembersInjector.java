/*
 * Fills a CrmOrderActivity's injected fields: the view model factory through the base-activity
 * injector, then the message DAO straight from its provider. A caller gets an injector from create
 * and calls injectMembers once per activity; injectMessageDao sets only the DAO field on its own.
 * Each entry point first passes its arguments to PatchProxy.proxy, and when the returned result
 * reports isSupported the method returns the patched result, or simply returns, without running
 * its own body.
 */
package com.galvatra.mliao.ui.crm;

import android.arch.lifecycle.ViewModelProvider;

import com.galvatra.mliao.base.BaseViewModelActivity_MembersInjector;
import com.galvatra.mliao.db.MessageDao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrmOrderActivity_MembersInjector implements MembersInjector<CrmOrderActivity> {
  /**
   * Shared by every PatchProxy.proxy call in this class, together with the fixed integer each call
   * passes.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MessageDao> messageDaoProvider;

  public CrmOrderActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MessageDao> messageDaoProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // the failure shows up later, when injectMembers calls get on it.
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    assert messageDaoProvider != null;
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<CrmOrderActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MessageDao> messageDaoProvider) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{viewModelFactoryProvider, messageDaoProvider}, null, changeQuickRedirect, true, 6735, new Class[]{Provider.class, Provider.class}, MembersInjector.class);
      // A patched call returns the patch's injector instead of building a new one.
      if (result.isSupported) {
          return (MembersInjector) result.result;
      } else {
          return new CrmOrderActivity_MembersInjector(viewModelFactoryProvider, messageDaoProvider);
      }
  }

  @Override
  public void injectMembers(CrmOrderActivity instance) {
      if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 6736, new Class[]{CrmOrderActivity.class}, Void.TYPE).isSupported) {
          return;
      }
    // The null check comes after the patch check, so a patched call never reaches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are injected first, then the DAO; get is called on each injection, so
    // every activity receives whatever the provider hands out at that moment.
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    instance.messageDao = messageDaoProvider.get();
  }

  /**
   * Sets just the DAO field and has no null check on instance, so a null activity fails with a
   * NullPointerException on the assignment.
   */
  public static void injectMessageDao(
      CrmOrderActivity instance, Provider<MessageDao> messageDaoProvider) {
      if (PatchProxy.proxy(new Object[]{instance, messageDaoProvider}, null, changeQuickRedirect, true, 6737, new Class[]{CrmOrderActivity.class, Provider.class}, Void.TYPE).isSupported) {
          return;
      }
    instance.messageDao = messageDaoProvider.get();
  }
}
