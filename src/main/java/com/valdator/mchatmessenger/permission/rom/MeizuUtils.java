/*
 * Checks through RomUtils.checkAlertWindowOp. It requests by sending one intent, with both an
 * action and an explicit class, to RomUtils.startFirst.
 */
package com.valdator.mchatmessenger.permission.rom;

import android.content.Context;
import android.content.Intent;

/**
 * Overlay permission on Meizu Flyme, which keeps its own switch on every Android version.
 */
public class MeizuUtils {

    private MeizuUtils() {
    }

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkAlertWindowOp(context);
    }

    /**
     * Opens the app's page in the Flyme security app.
     */
    public static void applyPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
        // The packageName extra tells the security page which app to show.
        intent.putExtra("packageName", context.getPackageName());
        RomUtils.startFirst(context, intent);
    }
}
