/*
 * Forwards push stanzas to the app as broadcasts: a PushResponse carries the sender JID, passed
 * through JidFactory.deleteResource, and the push's query type.
 */
package com.galvatra.mliao.xmpp.listener;

import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.PushResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.jivesoftware.extend.packet.Push;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

public class PushListener implements StanzaListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        if (PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 9029,
                new Class[]{Stanza.class}, void.class).isSupported) {
            return;
        }
        // Every stanza is cast to Push, so the listener must only receive Push stanzas or this
        // line throws ClassCastException.
        Push push= (Push) packet;
        ResponseTransferBroadcast.sendBroadcast(new PushResponse(JidFactory.deleteResource(push.getFrom()),
                push.getQueryType()));
    }
}
