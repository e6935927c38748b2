/*
 * Builds and trims JID strings of the form user@service/resource, using "mc" as the fixed service
 * name. The trimming methods cut at different places: the regex-based ones and
 * createJidNoServiceName cut at the first '/' or '@', while deleteResourceAndService cuts at the
 * last. None of them check that the input is a well-formed JID.
 */
package com.valdator.mchatmessenger.xmpp.factory;

import android.text.TextUtils;

public class JidFactory {

    /**
     * '.' does not match line terminators by default, so these patterns strip from the first
     * separator to the end of the line.
     */
    private static final String RESOURCE_REGEX = "/.*";
    private static final String SERVICE_REGEX = "@.*";

    /**
     * There is no null check: a null userId is appended as the text "null", giving "null@mc".
     */
    public static String createJidNoResource(String userId) {
        return new StringBuilder(32).append(userId).append("@mc").toString();
    }

    /**
     * Keeps the text before the first '@', so "7@mc/mobile" gives "7". Input without '@' is
     * returned unchanged, and null throws.
     */
    public static String createJidNoServiceName(String to) {
        int index = to.indexOf("@");
        if (index == -1) {
            return to;
        }
        return to.substring(0, index);
    }

    public static String deleteResource(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return null;
        }
        // Drops everything from the first '/' onward, so "7@mc/mobile" gives "7@mc".
        String j = jid.replaceAll(RESOURCE_REGEX, "");
        if (j.contains("/mobile")) {
            j = j.substring(0, j.lastIndexOf("/mobile"));
        }
        return j;
    }

    /**
     * Returns null for null or empty input. Otherwise it drops everything from the first '@'
     * onward, so "7@mc/x" gives "7".
     */
    public static String deleteService(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return null;
        }
        return jid.replaceAll(SERVICE_REGEX, "");
    }

    /**
     * An empty or null jid is replaced by defString first, so defString must not be null in that
     * case or replaceAll throws.
     */
    public static String deleteService(String jid, String defString) {
        if (TextUtils.isEmpty(jid)) {
            jid = defString;
        }
        return jid.replaceAll(SERVICE_REGEX, "");
    }

    /**
     * indexOf returns -1 when there is no '/', which makes index 0 and selects defStr.
     * "7@mc/mobile" gives "mobile". A null from throws.
     */
    public static String getResource(String from, String defStr) {
        int index = from.indexOf('/') + 1;
        return index > 0 ? from.substring(index) : defStr;
    }

    /**
     * Cuts at the last '/' and then the last '@', so "a@b/c@d" becomes "a@b" and then "a". Null or
     * empty input comes back unchanged rather than as null.
     */
    public static String deleteResourceAndService(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return jid;
        }
        if (jid.contains("/")) {
            jid = jid.substring(0, jid.lastIndexOf("/"));
        }
        if (jid.contains("@")) {
            jid = jid.substring(0, jid.lastIndexOf("@"));
        }
        return jid;
    }
}
