/*
 * Smack connection listener that logs each connection lifecycle event under one tag. Its only
 * state is failCount, which connected() sets back to 0.
 */
package com.galvatra.mliao.xmpp.listener;

import android.util.Log;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;

public class XmppConnectionListener implements ConnectionListener {

    private static final String TAG = "XmppConnectionListener";
    /**
     * Package-visible, so other classes in the package can read or change it.
     */
    int failCount = 0;


    @Override
    public void connected(XMPPConnection connection) {
        failCount = 0;
        Log.i(TAG, "connected");
    }

    @Override
    public void authenticated(XMPPConnection connection, boolean resumed) {
        Log.i(TAG, "authenticated");
    }

    @Override
    public void connectionClosed() {
        Log.i(TAG, "connectionClosed");
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        // Only the event name is logged, not the exception.
        Log.i(TAG, "connectionClosedOnError");
    }

    @Override
    public void reconnectionSuccessful() {
        Log.i(TAG, "reconnectionSuccessful");
    }

    @Override
    public void reconnectingIn(int seconds) {
        // The number of seconds until the next attempt is not logged.
        Log.i(TAG, "reconnectingIn");
    }

    @Override
    public void reconnectionFailed(Exception e) {
        Log.i(TAG, "reconnectionFailed");
    }
}
