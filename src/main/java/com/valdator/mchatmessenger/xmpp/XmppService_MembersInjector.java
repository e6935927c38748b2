/*
 * Injects a MessageDao into an XmppService: injectMembers asks the held Provider for a MessageDao
 * on each call and assigns it to the service's messageDao field through injectMessageDao.
 * injectMessageDao can also be called directly with an instance already in hand.
 */
package com.valdator.mchatmessenger.xmpp;

import com.valdator.mchatmessenger.db.MessageDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XmppService_MembersInjector implements MembersInjector<XmppService> {
  private final Provider<MessageDao> messageDaoProvider;

  public XmppService_MembersInjector(Provider<MessageDao> messageDaoProvider) {
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<XmppService> create(Provider<MessageDao> messageDaoProvider) {
    return new XmppService_MembersInjector(messageDaoProvider);
  }

  @Override
  public void injectMembers(XmppService instance) {
    injectMessageDao(instance, messageDaoProvider.get());
  }

  public static void injectMessageDao(XmppService instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }
}
