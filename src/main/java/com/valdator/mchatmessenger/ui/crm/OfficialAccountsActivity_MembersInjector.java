/*
 * Fills the injectable fields of an OfficialAccountsActivity. injectMembers asks each Provider for
 * a value at call time, passes the view-model factory to the base activity's injector and writes
 * the MessageDao straight into the activity's field. That field must therefore stay non-private
 * and visible from this package.
 */
package com.valdator.mchatmessenger.ui.crm;

import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.base.BaseViewModelActivity_MembersInjector;
import com.valdator.mchatmessenger.db.MessageDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficialAccountsActivity_MembersInjector implements MembersInjector<OfficialAccountsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MessageDao> messageDaoProvider;

  public OfficialAccountsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MessageDao> messageDaoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<OfficialAccountsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MessageDao> messageDaoProvider) {
    return new OfficialAccountsActivity_MembersInjector(viewModelFactoryProvider, messageDaoProvider);
  }

  @Override
  public void injectMembers(OfficialAccountsActivity instance) {
    // The inherited factory field is set before this class's own field, so base-class state is in
    // place first.
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMessageDao(instance, messageDaoProvider.get());
  }

  /**
   * Static so the same assignment can be made without building an injector.
   */
  public static void injectMessageDao(OfficialAccountsActivity instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }
}
