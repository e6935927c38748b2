/*
 * Forwards server push notifications to the app. Each Push stanza's query type and sender are
 * turned into a PushResponse and broadcast.
 */
package com.valdator.mchatmessenger.xmpp.listener;

import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.PushResponse;

import org.jivesoftware.extend.packet.Push;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

public class PushListener implements StanzaListener {

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        // The cast requires that this listener is registered only for Push stanzas; any other
        // stanza type would throw ClassCastException.
        Push push = (Push) packet;
        String queryType = push.getQueryType();
        String from = push.getFrom();
        // The sender is passed as a bare JID, with the resource removed, so receivers see one id
        // per account.
        PushResponse response = new PushResponse(JidFactory.deleteResource(from), queryType);
        ResponseTransferBroadcast.sendBroadcast(response);
    }
}
