/*
 * The JSON arrives as a ready string and is not built here; the one-argument constructor chains in
 * with the action setSessionBurnTime.
 */
package com.valdator.mchatmessenger.xmpp.request;

/**
 * Burn time of a chat: setSessionBurnTime by default, or the action given (getSessionBurnTime).
 */
public class SessionBurnTimeRequest extends BaseRequest {
    private String json;

    public SessionBurnTimeRequest(String json) {
        this(json, "setSessionBurnTime");
    }

    public SessionBurnTimeRequest(String json, String action) {
        super(action);
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
