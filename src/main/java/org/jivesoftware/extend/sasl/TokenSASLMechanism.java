/*
 * Provides a SASL mechanism named TOKEN that authenticates with a token instead of a callback
 * handler. authenticate sends an auth element carrying the mechanism name plus the inherited
 * recover and token values. getAuthenticationText encodes that same token. newInstance hands Smack
 * a fresh copy bound to the same connection, so per-attempt instances keep the connection.
 */
package org.jivesoftware.extend.sasl;

import javax.security.auth.callback.CallbackHandler;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.sasl.SASLMechanism;
import org.jivesoftware.smack.sasl.packet.SaslStreamElements;

public class TokenSASLMechanism extends SASLMechanism {
    public static final String NAME = "TOKEN";

    public TokenSASLMechanism(XMPPConnection connection) {
        super();
        this.connection = connection;
    }

    @Override
    public void authenticate() throws SmackException {
        connection.send(new SaslStreamElements.AuthMechanism(getName(), recover, token));
    }

    @Override
    protected void authenticateInternal(CallbackHandler callbackHandler)
            throws SmackException {
        // Callback-driven authentication is rejected, so the token path through authenticate is
        // the only supported route.
        throw new UnsupportedOperationException("CallbackHandler not (yet) supported");
    }

    @Override
    protected byte[] getAuthenticationText() throws SmackException {
        return toBytes(token);
    }

    @Override
    public int getPriority() {
        // Fixed rank Smack uses when ordering this mechanism against the other registered ones.
        return 180;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected SASLMechanism newInstance() {
        return new TokenSASLMechanism(connection);
    }

    @Override
    public void checkIfSuccessfulOrThrow() throws SmackException {

    }
}
