/*
 * Dagger members injector for CrmOrderActivity. It fills the view model factory declared by the
 * base activity, through BaseViewModelActivity_MembersInjector, and then the activity's own
 * MessageDao field.
 */
package com.valdator.mchatmessenger.ui.crm;

import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.base.BaseViewModelActivity_MembersInjector;
import com.valdator.mchatmessenger.db.MessageDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrmOrderActivity_MembersInjector implements MembersInjector<CrmOrderActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MessageDao> messageDaoProvider;

  public CrmOrderActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MessageDao> messageDaoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<CrmOrderActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MessageDao> messageDaoProvider) {
    return new CrmOrderActivity_MembersInjector(viewModelFactoryProvider, messageDaoProvider);
  }

  @Override
  public void injectMembers(CrmOrderActivity instance) {
    // The base-class factory is set before the subclass field; each field gets its own get() from
    // its provider.
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMessageDao(instance, messageDaoProvider.get());
  }

  /**
   * Callable without an injector instance. It writes the package-visible field directly, so the
   * activity and this class must stay in the same package.
   */
  public static void injectMessageDao(CrmOrderActivity instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }
}
