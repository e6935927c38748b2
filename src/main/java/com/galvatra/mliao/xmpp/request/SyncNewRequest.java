/*
 * Always uses the action "sync_new"; the constructor argument is stored in json rather than passed
 * as the action.
 */
package com.galvatra.mliao.xmpp.request;

public class SyncNewRequest extends BaseRequest {
    private String json;

    public SyncNewRequest(String action) {
        super("sync_new");
        json = action;
    }
}
