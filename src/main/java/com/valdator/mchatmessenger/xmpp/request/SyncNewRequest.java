/*
 * Request for the "sync_new" action that holds a JSON string given at construction.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class SyncNewRequest extends BaseRequest {
    private String json;

    public SyncNewRequest(String json) {
        super("sync_new");
        this.json = json;
    }
}
