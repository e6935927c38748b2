// Smack fork: the event the fork reports about a SASL login (result text, or user, token and
// recover flag).
package org.jivesoftware.smack.Event;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private String result;
    private String username;
    private String token;
    private boolean recover;

    public BaseResponse(String result) {
        this.result = result;
    }

    public BaseResponse(String username, boolean isRecover) {
        this.username = username;
        this.recover = isRecover;
    }

    public BaseResponse(String username, String token, boolean isRecover) {
        this(username, isRecover);
        this.token = token;
    }

    public String getResult() {
        return result;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public boolean isRecover() {
        return recover;
    }
}
