/*
 * Smack stanza listener that hands each received stanza, cast to a Message, to
 * MessageHandle.handle.
 */
package com.galvatra.mliao.xmpp.listener;

import com.galvatra.mliao.xmpp.utils.MessageHandle;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

public class ReceiveMessageListener implements StanzaListener {
    private static final String TAG = ReceiveMessageListener.class.getSimpleName();

    @Override
    public void processPacket(Stanza stanza) throws SmackException.NotConnectedException {
        try {
            // Any Exception from the cast or from handling is printed and swallowed, so
            // processPacket never throws it to the caller.
            MessageHandle.handle((Message) stanza);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
