/*
 * Registers a device for push: the constructor stores an action, a device token, a phone type and
 * a query_type, and getJson packs just the token and phone type into JSON. query_type is held
 * alongside the other fields but is not written into that JSON.
 */
package com.galvatra.mliao.xmpp.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StartPushRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String device_token;
    private String phone_type;
    private String query_type;

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getPhone_type() {
        return phone_type;
    }

    public void setPhone_type(String phone_type) {
        this.phone_type = phone_type;
    }

    public StartPushRequest(String action, String token,String type,String qure_type) {
        super(action);
        this.device_token = token;
        this.phone_type = type;
        this.query_type = qure_type;
    }

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public class PushData{
        public String device_token;
        public String phone_type;
    }

    public String getJson(){
        // When the proxy call reports isSupported, its result replaces everything below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9198, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so with no token getJson returns
        // null rather than a JSON string, and callers must handle null.
        if (TextUtils.isEmpty(getDevice_token())) {
            return null;
        }
        PushData data = new PushData();
        data.device_token = getDevice_token();
        // Gson omits null fields by default, so a null phone_type with token "abc" gives
        // {"device_token":"abc"} with no phone_type key.
        data.phone_type = getPhone_type();
        return new Gson().toJson(data);
    }
}
