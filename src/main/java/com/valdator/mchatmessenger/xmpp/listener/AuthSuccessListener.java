/*
 * Reports a successful SASL login to the rest of the app by wrapping the server's offline token in
 * a LoginAuthResponse and broadcasting it.
 */
package com.valdator.mchatmessenger.xmpp.listener;

import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.response.LoginAuthResponse;

import org.jivesoftware.smack.sasl.packet.SaslStreamElements;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

public class AuthSuccessListener implements XMPPTCPConnection.AuthSuccessListener {

    @Override
    public void authSuccess(SaslStreamElements.Success success) {
        // The action name "login_auth" is what receivers match on, and the state is always true
        // because this callback runs only on success.
        LoginAuthResponse res = new LoginAuthResponse("login_auth",
                success.getOffline_token(), true);
        ResponseTransferBroadcast.sendBroadcast(res);
    }
}
