/*
 * Fills the MessageDao field of a ChatServiceActivity from a Provider. The constructor and create
 * keep the provider, and injectMembers or the static injectMessageDao take a value from it on each
 * call.
 */
package com.galvatra.mliao.ui.activity;

import com.galvatra.mliao.db.MessageDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatServiceActivity_MembersInjector
        implements MembersInjector<ChatServiceActivity> {
  private final Provider<MessageDao> messageDaoProvider;

  public ChatServiceActivity_MembersInjector(Provider<MessageDao> messageDaoProvider) {
    assert messageDaoProvider != null;
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<ChatServiceActivity> create(
      Provider<MessageDao> messageDaoProvider) {
    return new ChatServiceActivity_MembersInjector(messageDaoProvider);
  }

  @Override
  public void injectMembers(ChatServiceActivity instance) {
    // A null activity is rejected here, while injectMessageDao makes no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messageDao = messageDaoProvider.get();
  }

  public static void injectMessageDao(
      ChatServiceActivity instance, Provider<MessageDao> messageDaoProvider) {
    instance.messageDao = messageDaoProvider.get();
  }
}
