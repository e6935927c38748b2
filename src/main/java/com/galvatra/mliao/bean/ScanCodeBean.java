package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so changing a field changes the default stream id.
 */
public class ScanCodeBean implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;

    private String grant_auth_token;
    private String token;

    public String getGrant_auth_token() {
        return grant_auth_token;
    }

    public void setGrant_auth_token(String grant_auth_token) {
        this.grant_auth_token = grant_auth_token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // An active patch returns its result. Otherwise both tokens are printed between quotes.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 353,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "ScanCodeBean{" +
                "grant_auth_token='" + grant_auth_token + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
