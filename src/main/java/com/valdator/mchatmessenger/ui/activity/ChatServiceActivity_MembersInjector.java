/*
 * A Dagger members injector that sets ChatServiceActivity's messageDao field. injectMembers asks
 * the provider for a MessageDao on every call and passes it to injectMessageDao. That method
 * writes the field directly, so the field must stay non-private and stay in this package.
 */
package com.valdator.mchatmessenger.ui.activity;

import com.valdator.mchatmessenger.db.MessageDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatServiceActivity_MembersInjector implements MembersInjector<ChatServiceActivity> {
  private final Provider<MessageDao> messageDaoProvider;

  public ChatServiceActivity_MembersInjector(Provider<MessageDao> messageDaoProvider) {
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<ChatServiceActivity> create(
      Provider<MessageDao> messageDaoProvider) {
    return new ChatServiceActivity_MembersInjector(messageDaoProvider);
  }

  @Override
  public void injectMembers(ChatServiceActivity instance) {
    injectMessageDao(instance, messageDaoProvider.get());
  }

  public static void injectMessageDao(ChatServiceActivity instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }
}
