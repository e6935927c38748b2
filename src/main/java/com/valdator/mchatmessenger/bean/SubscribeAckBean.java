/*
 * Wraps the list of sender jids in one field; the constructor keeps the list it is given, so later
 * changes to that list show here too.
 */
package com.valdator.mchatmessenger.bean;

import java.util.List;

/**
 * Tells the server which friend requests (by sender jid) have arrived.
 */
public class SubscribeAckBean {
    private List<String> jids;

    public SubscribeAckBean(List<String> jids) {
        this.jids = jids;
    }

    public List<String> getJids() {
        return jids;
    }

    public void setJids(List<String> jids) {
        this.jids = jids;
    }
}
