/*
 * Sends every received message stanza to MessageHandle for processing, so parsing and storage
 * logic stays out of the listener.
 */
package com.valdator.mchatmessenger.xmpp.listener;

import com.valdator.mchatmessenger.xmpp.utils.MessageHandle;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

public class ReceiveMessageListener implements StanzaListener {
    private static final String TAG = "ReceiveMessageListener";
    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        // Any exception, including a failed cast, is caught and printed, so one bad message never
        // propagates out of the listener.
        try{
            Message message = (Message)packet;
            MessageHandle.handle(message);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
