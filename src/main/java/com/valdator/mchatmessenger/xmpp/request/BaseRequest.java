/*
 * Each instance draws a random UUID once at construction, so two requests never share one even
 * when all other fields match. The no-argument constructor leaves the action null until setAction
 * is called.
 */
package com.valdator.mchatmessenger.xmpp.request;

import java.io.Serializable;
import java.util.UUID;

/**
 * A request handed to XmppService in an intent: the action names both the intent action and the
 * extra, and the uuid ties the broadcast answer back to the caller.
 */
public class BaseRequest implements Serializable {

    private String action;
    /**
     * Final, so the uuid cannot be replaced after construction.
     */
    private final String uuid = UUID.randomUUID().toString();

    public BaseRequest() {
    }

    public BaseRequest(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUuid() {
        return uuid;
    }
}
