/*
 * Holds process-wide values as public statics: a fallback key table built with key(), and a clock
 * offset that other code writes. For example, a local clock at 10_500 ms against a server at
 * 10_000 ms stores 500.
 */
package com.valdator.mchatmessenger.util;

import com.valdator.mchatmessenger.bean.CustomKeyBean;

/**
 * Process-wide values.
 */
public class Constant {
    /**
     * Signing keys for CRM alerts before the server has sent its list ("get_custom_gcm_toke"),
     * which replaces the stored list: the key the server hands out, a setting both share.
     */
    public static final CustomKeyBean[] keys = {key(1, "aU9t8ZO2y/1p2gGlYsWammXJh8uLkB7u4F1sYtH/+/M=")};

    /**
     * Local clock minus server clock in milliseconds, set from the server timestamp reply.
     */
    public static long SERVER_TIMESTAMPS_DIFF = 0;

    private Constant() {
    }

    /**
     * Fills one bean with a version number and its key text.
     */
    private static CustomKeyBean key(int version, String key) {
        CustomKeyBean bean = new CustomKeyBean();
        bean.setVersion(version);
        bean.setKey(key);
        return bean;
    }
}
