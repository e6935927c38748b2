/*
 * Carries two push settings, open and show_content, with query_type fixed to "set_privacy" by the
 * constructor. getJson turns the two settings into the JSON body.
 */
package com.valdator.mchatmessenger.xmpp.request;

import com.google.gson.Gson;

public class StartPushControlRequest extends BaseRequest {
    private boolean open;
    private boolean show_content;
    private String query_type;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isShow_content() {
        return show_content;
    }

    public void setShow_content(boolean show_content) {
        this.show_content = show_content;
    }

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public StartPushControlRequest(String body, boolean open, boolean show_content) {
        super(body);
        this.open = open;
        this.show_content = show_content;
        query_type = "set_privacy";
    }

    /**
     * Builds a fresh PushData on each call and writes each boolean as the text "true" or "false",
     * so the JSON holds strings rather than booleans. For example, open=true and
     * show_content=false give {"open":"true","show_content":"false"}.
     */
    public String getJson() {
        PushData data = new PushData();
        if (isOpen()) {
            data.open = "true";
        } else {
            data.open = "false";
        }

        if (isShow_content()) {
            data.show_content = "true";
        } else {
            data.show_content = "false";
        }

        Gson gson = new Gson();
        return gson.toJson(data);
    }

    public class PushData {
        public String open;
        public String show_content;
    }
}
