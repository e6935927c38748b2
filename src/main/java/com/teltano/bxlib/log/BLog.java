/*
 * Static logging front for android.util.Log that drops every message unless debug output has been
 * switched on with setIsDebug.
 */
package com.teltano.bxlib.log;

import android.util.Log;

public class BLog {
    /**
     * Global flag shared by all five log methods; it stays false until setIsDebug(true) is called.
     */
    private static boolean IS_DEBUG = false;


    public static void setIsDebug(boolean isDebug) {
        IS_DEBUG = isDebug;
    }

    public static void i(String tag, String msg) {

        if (IS_DEBUG)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {

        if (IS_DEBUG)
            Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {

        if (IS_DEBUG)
            Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {

        if (IS_DEBUG)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {

        if (IS_DEBUG)
            Log.v(tag, msg);
    }
}
