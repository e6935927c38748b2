/*
 * A static switch shared by all callers; when it is off, e and i print nothing.
 */
package com.valdator.mchatmessenger.util;

import android.util.Log;

/**
 * Log wrapper whose output can be switched off in one place.
 */
public class Logger {
    private static boolean sEnabled = true;

    private Logger() {
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void e(String tag, String msg) {
        if (sEnabled) {
            // String.valueOf turns a null message into the text "null", since android.util.Log
            // rejects null messages.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (sEnabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
