/*
 * Dagger members injector that copies a MessageDao from its provider into BindAccountActivity's
 * package-visible field; that field stays null until injectMembers runs.
 */
package com.valdator.mchatmessenger.ui.crm;

import com.valdator.mchatmessenger.db.MessageDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAccountActivity_MembersInjector implements MembersInjector<BindAccountActivity> {
  private final Provider<MessageDao> messageDaoProvider;

  public BindAccountActivity_MembersInjector(Provider<MessageDao> messageDaoProvider) {
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<BindAccountActivity> create(
      Provider<MessageDao> messageDaoProvider) {
    return new BindAccountActivity_MembersInjector(messageDaoProvider);
  }

  @Override
  public void injectMembers(BindAccountActivity instance) {
    // get() is called on every injection, so the provider decides whether instances are shared.
    injectMessageDao(instance, messageDaoProvider.get());
  }

  public static void injectMessageDao(BindAccountActivity instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }
}
