/*
 * Stores a single IP string in a private SharedPreferences file and reads it back, giving an empty
 * string when nothing was stored.
 */
package com.valdator.mchatmessenger.agora;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdator.mchatmessenger.ui.BaseApp;

/**
 * The device's public IP as last reported (by the upgrade check or the IP lookup), kept in the
 * app's preferences for call reports and alerts.
 */
public class AgoraEntiy {
    private static final String PREFS = "agora_entity";
    private static final String KEY_IP = "ip";

    private AgoraEntiy() {
    }

    private static SharedPreferences prefs() {
        // BaseApp's instance must already exist; the preferences are looked up on every call.
        return BaseApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveIp(String ip) {
        // apply writes to disk in the background, and a null ip removes the key, so getIp then
        // returns "".
        prefs().edit().putString(KEY_IP, ip).apply();
    }

    /**
     * @return the saved IP, or "" when none was saved
     */
    public static String getIp() {
        return prefs().getString(KEY_IP, "");
    }
}
