/*
 * Dagger members injector for SelectFriendActivity, whose only dependency is the view-model
 * factory. injectMembers passes that factory's provider to BaseViewModelActivity_MembersInjector
 * to fill the inherited field. create and injectMembers each give PatchProxy the first chance to
 * handle the call and return its result when it reports isSupported.
 */
package com.galvatra.mliao.ui.chat;

import android.arch.lifecycle.ViewModelProvider;

import com.galvatra.mliao.base.BaseViewModelActivity_MembersInjector;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFriendActivity_MembersInjector implements MembersInjector<SelectFriendActivity> {
    public static ChangeQuickRedirect changeQuickRedirect;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SelectFriendActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // This check only runs when assertions are enabled at runtime.
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectFriendActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{viewModelFactoryProvider}, null, changeQuickRedirect, true, 6684, new Class[]{Provider.class}, MembersInjector.class);
    if(proxyResult.isSupported){
        return (MembersInjector) proxyResult.result;
    }
    return new SelectFriendActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectFriendActivity instance) {
      if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 6685, new Class[]{SelectFriendActivity.class}, Void.TYPE).isSupported) {
          return;
      }
    // A null activity is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the inherited view-model factory field is filled; SelectFriendActivity declares no
    // injected fields of its own here.
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
  }


}
