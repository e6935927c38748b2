/*
 * Checks through RomUtils.checkAlertWindowOp. The request passes two explicit intents, the system
 * overlay settings and then the safety app, to RomUtils.startFirst.
 */
package com.valdator.mchatmessenger.permission.rom;

import android.content.Context;
import android.content.Intent;

/**
 * Overlay permission on 360 (Qiku) ROMs before Android 6.
 */
public class QikuUtils {

    private QikuUtils() {
    }

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkAlertWindowOp(context);
    }

    /**
     * Opens the overlay settings page, else the 360 safety app.
     */
    public static void applyPermission(Context context) {
        // Neither intent carries the app's package name, so nothing here selects this app on the
        // page that opens.
        Intent settings = new Intent();
        settings.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        Intent safe = new Intent();
        safe.setClassName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity");
        RomUtils.startFirst(context, settings, safe);
    }
}
