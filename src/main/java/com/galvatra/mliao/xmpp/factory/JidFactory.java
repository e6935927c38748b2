/*
 * Builds and splits JID strings shaped like body@mc/resource.
 */
package com.galvatra.mliao.xmpp.factory;

import android.text.TextUtils;

public class JidFactory {

    /**
     * Example: "1024" becomes "1024@mc".
     */
    public static String createJidNoResource(String jidBody) {
        return new StringBuilder(32).append(jidBody).append("@").append("mc").toString();
    }

    /**
     * Keeps the text before the first '@', or the whole jid when there is none.
     */
    public static String createJidNoServiceName(String jid) {
        int start = jid.indexOf("@");
        return start == -1 ? jid : jid.substring(0, start);
    }

    private static final String RESOURCE_REGEX = "/.*";
    private static final String SERVICE_REGEX = "@.*";
    /**
     * 删除resource
     */
    public static String deleteResource(String jid) {
        // Null or empty input gives null; otherwise "u@mc/phone" gives "u@mc".
        return TextUtils.isEmpty(jid) ? null : jid.replaceAll(RESOURCE_REGEX, "");
    }

    /**
     * 删除service
     */
    public static String deleteService(String jid) {
        // Example: "u@mc/phone" gives "u".
        return TextUtils.isEmpty(jid) ? null : jid.replaceAll(SERVICE_REGEX, "");
    }

    /**
     * 获得resource字符串
     */
    public static String getResource(String jid,String defaultResource){
        // With no '/', indexOf gives -1, so start is 0 and the default is returned; "u@mc/phone"
        // gives "phone".
        int start = jid.indexOf('/') + 1;
        return start > 0 ? jid.substring(start) : defaultResource;
    }
}
