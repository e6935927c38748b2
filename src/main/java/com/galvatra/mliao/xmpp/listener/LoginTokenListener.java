/*
 * Logs the XML of every stanza it receives at error level and does nothing more with it. If the
 * PatchProxy hook handles the call first, nothing is logged.
 */
package com.galvatra.mliao.xmpp.listener;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.TokenIQ;

public class LoginTokenListener implements StanzaListener {

    private XMPPConnection mConnectiion;
    private static final String TAG = "LoginTokenListener";
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginTokenListener(XMPPConnection connection) {
        this.mConnectiion = connection;
    }

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        if (PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 9027,
                new Class[]{Stanza.class}, void.class).isSupported) {
            return;
        }
        // Concatenating with an empty string turns the XML into a String, or "null" if toXML
        // returns null.
        Log.e(TAG, packet.toXML() + "");
        if (packet instanceof TokenIQ) {
        }

    }
}
