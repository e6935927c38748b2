/*
 * Logs the XMPP connection lifecycle, such as connect, authentication, close and reconnect events,
 * and resets a failure counter whenever a connection is made.
 */
package com.valdator.mchatmessenger.xmpp.listener;

import android.util.Log;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;

public class XmppConnectionListener implements ConnectionListener {
	private static final String TAG = "XmppConnectionListener";
	/**
	 * Package-visible counter; in the code shown it is only ever reset to zero.
	 */
	int failCount = 0;

	@Override
	public void connected(XMPPConnection xmppConnection) {
		// A successful connect clears the failure count.
		failCount = 0;
		Log.i(TAG, "connected");
	}

	@Override
	public void authenticated(XMPPConnection xmppConnection, boolean b) {
		Log.i(TAG, "authenticated");
	}

	@Override
	public void connectionClosed() {
		Log.i(TAG, "connectionClosed");
	}

	@Override
	public void connectionClosedOnError(Exception e) {
		// The exception is not logged, only the event name.
		Log.i(TAG, "connectionClosedOnError");
	}

	@Override
	public void reconnectionSuccessful() {
		Log.i(TAG, "reconnectionSuccessful");
	}

	@Override
	public void reconnectingIn(int i) {
		Log.i(TAG, "reconnectingIn");
	}

	@Override
	public void reconnectionFailed(Exception e) {
		Log.i(TAG, "reconnectionFailed");
	}

}
