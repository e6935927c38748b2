/*
 * Dagger members injector that fills the dependencies of a MarkListActivity from two providers.
 * injectMembers first puts the view-model factory into the inherited base-activity field through
 * BaseViewModelActivity_MembersInjector, then sets messageDao from its own provider. Each method
 * first offers its arguments to PatchProxy and, when the proxy reports isSupported, returns that
 * result instead of running its own body.
 */
package com.galvatra.mliao.ui.chat;

import android.arch.lifecycle.ViewModelProvider;

import com.galvatra.mliao.base.BaseViewModelActivity_MembersInjector;
import com.galvatra.mliao.db.MessageDao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkListActivity_MembersInjector implements MembersInjector<MarkListActivity> {
    /**
     * Static redirect that PatchProxy consults on each call to decide whether a method runs its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MessageDao> messageDaoProvider;

  public MarkListActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MessageDao> messageDaoProvider) {
    // These asserts only run when the JVM has assertions enabled, so they are not a guaranteed
    // null check.
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    assert messageDaoProvider != null;
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<MarkListActivity> create(
          Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
          Provider<MessageDao> messageDaoProvider) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{viewModelFactoryProvider,messageDaoProvider}, null, changeQuickRedirect, true, 6665, new Class[]{Provider.class,Provider.class}, MembersInjector.class);
    if(proxyResult.isSupported){
        return (MembersInjector) proxyResult.result;
    }
    return new MarkListActivity_MembersInjector(viewModelFactoryProvider,messageDaoProvider);
  }

  @Override
  public void injectMembers(MarkListActivity instance) {
      if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 6666, new Class[]{MarkListActivity.class}, Void.TYPE).isSupported) {
          return;
      }
    // Null is rejected before any field is written, so an instance is never left half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field comes first, then this class's own field; each injectMembers call asks
    // both providers again.
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    instance.messageDao = messageDaoProvider.get();
  }

    /**
     * Static entry point that sets only messageDao and leaves the view-model factory untouched;
     * unlike injectMembers, it does no null check on instance.
     */
    public static void injectMessageDao(MarkListActivity instance, Provider<MessageDao> messageDaoProvider) {
        if (PatchProxy.proxy(new Object[]{instance, messageDaoProvider}, null, changeQuickRedirect, true, 6667, new Class[]{MarkListActivity.class, Provider.class}, Void.TYPE).isSupported) {
            return;
        }
        instance.messageDao = messageDaoProvider.get();
    }
}
