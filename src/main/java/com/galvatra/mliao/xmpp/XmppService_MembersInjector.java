/*
 * Fills XmppService's messageDao field from a Provider<MessageDao> using Dagger's MembersInjector
 * contract. create builds an injector around one provider, injectMembers assigns into a given
 * service instance, and injectMessageDao does the same assignment statically with a provider
 * passed in by the caller.
 */
package com.galvatra.mliao.xmpp;

import com.galvatra.mliao.db.MessageDao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XmppService_MembersInjector implements MembersInjector<XmppService> {
  /**
   * Patch hook checked by create, injectMembers and injectMessageDao; when PatchProxy reports a
   * call as supported, the patch's result is used and the method body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final Provider<MessageDao> messageDaoProvider;

  public XmppService_MembersInjector(Provider<MessageDao> messageDaoProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored as is.
    assert messageDaoProvider != null;
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<XmppService> create(Provider<MessageDao> messageDaoProvider) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{messageDaoProvider}, null, changeQuickRedirect, true, 8932, new Class[]{Provider.class}, MembersInjector.class);
    if (proxyResult.isSupported) {
      return (MembersInjector<XmppService>)proxyResult.result;
    }
    return new XmppService_MembersInjector(messageDaoProvider);
  }

  @Override
  public void injectMembers(XmppService instance) {
    if(PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 8933, new Class[]{XmppService.class}, void.class).isSupported){
      return;
    }
    // Runs after the patch check, so a patch that handles the call also receives a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection; whether separate services share one MessageDao depends on
    // the provider's scope.
    instance.messageDao = messageDaoProvider.get();
  }

  public static void injectMessageDao(XmppService instance, Provider<MessageDao> messageDaoProvider) {
    if(PatchProxy.proxy(new Object[]{instance,messageDaoProvider}, null, changeQuickRedirect, true, 8934, new Class[]{XmppService.class,Provider.class}, void.class).isSupported){
      return;
    }
    // Unlike injectMembers, there is no null check here, so a null instance throws a
    // NullPointerException at this assignment.
    instance.messageDao = messageDaoProvider.get();
  }
}
