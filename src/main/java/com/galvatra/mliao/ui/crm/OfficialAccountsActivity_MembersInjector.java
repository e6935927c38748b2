/*
 * Fills an OfficialAccountsActivity's injected fields. The view model factory goes in through the
 * base-activity injector, then messageDao is set from its provider. create builds the injector
 * around the two providers, injectMembers fills a given activity, and injectMessageDao sets only
 * the DAO. Each method first offers the call to PatchProxy.proxy, and if the result reports
 * isSupported, the method hands back the patched result, or returns, and skips its own body.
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

public final class OfficialAccountsActivity_MembersInjector
    implements MembersInjector<OfficialAccountsActivity> {
  /**
   * Passed to every PatchProxy.proxy call here, along with the fixed integer each method uses.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MessageDao> messageDaoProvider;

  public OfficialAccountsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MessageDao> messageDaoProvider) {
    // Checked only when assertions are enabled; a null provider otherwise surfaces at its first
    // get call.
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    assert messageDaoProvider != null;
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<OfficialAccountsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MessageDao> messageDaoProvider) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{viewModelFactoryProvider, messageDaoProvider}, null, changeQuickRedirect, true, 6759, new Class[]{Provider.class, Provider.class}, MembersInjector.class);
      // When the patch handles create, its injector is returned and no new instance is built.
      if (result.isSupported) {
          return (MembersInjector) result.result;
      } else {
          return new OfficialAccountsActivity_MembersInjector(viewModelFactoryProvider, messageDaoProvider);
      }
  }

  @Override
  public void injectMembers(OfficialAccountsActivity instance) {
      if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 6760, new Class[]{OfficialAccountsActivity.class}, Void.TYPE).isSupported) {
          return;
      }
    // Reached only if the patch did not take the call; a null activity then fails fast with this
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected before messageDao, and the DAO provider is asked again on every
    // injection.
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    instance.messageDao = messageDaoProvider.get();
  }

  /**
   * Sets only the DAO field; the activity's messageDao is what deleteToken uses when it runs after
   * onStop.
   */
  public static void injectMessageDao(
      OfficialAccountsActivity instance, Provider<MessageDao> messageDaoProvider) {
      if (PatchProxy.proxy(new Object[]{instance, messageDaoProvider}, null, changeQuickRedirect, true, 6761, new Class[]{OfficialAccountsActivity.class, Provider.class}, Void.TYPE).isSupported) {
          return;
      }
    instance.messageDao = messageDaoProvider.get();
  }
}
