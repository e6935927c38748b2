/*
 * Builds ChatRepository for Dagger. get asks the MessageDao provider for a DAO on each call and
 * passes it to newInstance, which calls the constructor; create only wraps the provider.
 */
package com.valdator.mchatmessenger.repository;

import com.valdator.mchatmessenger.db.MessageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<MessageDao> messageDaoProvider;

  public ChatRepository_Factory(Provider<MessageDao> messageDaoProvider) {
    this.messageDaoProvider = messageDaoProvider;
  }

  @Override
  public ChatRepository get() {
    return newInstance(messageDaoProvider.get());
  }

  public static ChatRepository_Factory create(Provider<MessageDao> messageDaoProvider) {
    return new ChatRepository_Factory(messageDaoProvider);
  }

  public static ChatRepository newInstance(MessageDao messageDao) {
    return new ChatRepository(messageDao);
  }
}
