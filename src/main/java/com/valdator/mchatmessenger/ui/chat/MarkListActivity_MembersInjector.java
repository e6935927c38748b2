/*
 * Dagger member injector for MarkListActivity. It holds providers for the view model factory and
 * the message DAO. On injectMembers, it first sets the factory through the base activity's
 * injector, then sets the messageDao field, asking each provider once per injection.
 */
package com.valdator.mchatmessenger.ui.chat;

import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.base.BaseViewModelActivity_MembersInjector;
import com.valdator.mchatmessenger.db.MessageDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkListActivity_MembersInjector implements MembersInjector<MarkListActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MessageDao> messageDaoProvider;

  public MarkListActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MessageDao> messageDaoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<MarkListActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MessageDao> messageDaoProvider) {
    return new MarkListActivity_MembersInjector(viewModelFactoryProvider, messageDaoProvider);
  }

  @Override
  public void injectMembers(MarkListActivity instance) {
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMessageDao(instance, messageDaoProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the activity's package.
   */
  public static void injectMessageDao(MarkListActivity instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }
}
