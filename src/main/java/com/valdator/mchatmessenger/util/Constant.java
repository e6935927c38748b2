package com.valdator.mchatmessenger.util;

import com.valdator.mchatmessenger.bean.CustomKeyBean;

/**
 * Process-wide values.
 */
public class Constant {
    /**
     * Signing keys for CRM alerts before the server has sent its list ("get_custom_gcm_toke"),
     * which replaces the stored list. The app ships none.
     */
    public static final CustomKeyBean[] keys = new CustomKeyBean[0];

    /**
     * Local clock minus server clock in milliseconds, set from the server timestamp reply.
     */
    public static long SERVER_TIMESTAMPS_DIFF = 0;

    private Constant() {
    }
}
