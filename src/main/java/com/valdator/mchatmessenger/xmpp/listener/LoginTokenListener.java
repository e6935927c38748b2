/*
 * Listens for stanzas on a connection and logs each one's XML.
 */
package com.valdator.mchatmessenger.xmpp.listener;

import android.util.Log;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.TokenIQ;

public class LoginTokenListener implements StanzaListener {
    private static final String TAG = LoginTokenListener.class.getSimpleName();

    /**
     * Set in the constructor from the connection the listener is attached to.
     */
    private XMPPConnection mConnectiion;


    public LoginTokenListener(XMPPConnection connectiion) {
        mConnectiion = connectiion;
    }

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        // The empty-string prefix makes the log argument a String whatever toXML returns.
        Log.e(TAG, "" + packet.toXML());
        boolean tokenIQ = packet instanceof TokenIQ;
    }


}
