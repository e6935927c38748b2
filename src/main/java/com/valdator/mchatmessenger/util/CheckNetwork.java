/*
 * Reads the active network once per call through activeInfo and answers three questions about it:
 * whether it is connected, whether it is available, and whether it is wifi or mobile. Every path
 * treats a null context or a missing connectivity service as no network.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public class CheckNetwork {
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    private CheckNetwork() {
    }

    /**
     * Null here means no context, no service or no active network; callers turn all three into
     * false or NETWORK_NONE.
     */
    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * @return true when the active network is connected
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * @return true when the active network is available, even if not yet connected
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isAvailable();
    }

    /**
     * @return NETWORK_WIFI, NETWORK_MOBILE, or NETWORK_NONE when there is no active network
     */
    public static int getNetWorkState(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null) {
            return NETWORK_NONE;
        }
        // Only wifi and mobile are told apart; any other transport type, such as ethernet, falls
        // through to NETWORK_NONE even though a network exists.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        return NETWORK_NONE;
    }
}
