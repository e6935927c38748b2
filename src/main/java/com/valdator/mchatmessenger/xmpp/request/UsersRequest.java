/*
 * The action is always searchs. getJids returns the live list, so callers may add to it directly;
 * setJids copies the list it is given, and throws on null.
 */
package com.valdator.mchatmessenger.xmpp.request;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookup of several users at once by jid.
 */
public class UsersRequest extends BaseRequest {
    private ArrayList<String> jids = new ArrayList<>();

    public UsersRequest() {
        super("searchs");
    }

    public List<String> getJids() {
        return jids;
    }

    public void setJids(List<String> jids) {
        this.jids = new ArrayList<>(jids);
    }
}
