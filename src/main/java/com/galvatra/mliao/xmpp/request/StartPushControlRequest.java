/*
 * Builds a push-privacy request: the constructor takes the action plus two flags and always sets
 * query_type to "set_privacy", while getJson turns the two flags into a small JSON object.
 * query_type is left out of that JSON and is reachable only through its getter.
 */
package com.galvatra.mliao.xmpp.request;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StartPushControlRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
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

    public StartPushControlRequest(String action, boolean open, boolean show_content) {
        super(action);
        this.open = open;
        this.show_content = show_content;
        this.query_type = "set_privacy";
    }



    /**
     * Inner, non-static holder whose two public String fields become the JSON keys open and
     * show_content when passed to Gson.
     */
    public class PushData{
        public String open;
        public String show_content;
    }

    public String getJson(){
        // If the proxy reports the call as supported, its result is returned and the body below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9197, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        PushData data = new PushData();
        // Flags become the strings "true" or "false", not JSON booleans; open=true,
        // show_content=false gives {"open":"true","show_content":"false"}.
        if (isOpen()) {
            data.open = "true";
        } else {
            data.open ="false";
        }
        if (isShow_content()) {
            data.show_content = "true";
        } else {
            data.show_content = "false";
        }
        return new Gson().toJson(data);
    }
}
