/*
 * Carries a SASL success result. Each constructor only forwards its arguments (a result string, or
 * a username with an optional token and a recover flag) to BaseResponse.
 */
package org.jivesoftware.smack.Event;

public class SaslSuccess extends BaseResponse {
    public SaslSuccess(String result) {
        super(result);
    }

    public SaslSuccess(String username, boolean isRecover) {
        super(username, isRecover);
    }

    public SaslSuccess(String username, String token, boolean isRecover) {
        super(username, token, isRecover);
    }
}
