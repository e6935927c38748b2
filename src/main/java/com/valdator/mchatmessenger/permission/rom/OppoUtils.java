/*
 * Checks through RomUtils.checkAlertWindowOp. It requests by handing a single explicit intent for
 * the security centre's floating-window list to RomUtils.startFirst.
 */
package com.valdator.mchatmessenger.permission.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Overlay permission on Oppo ColorOS before Android 6.
 */
public class OppoUtils {

    private OppoUtils() {
    }

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkAlertWindowOp(context);
    }

    /**
     * Opens the floating-window list of the ColorOS security centre.
     */
    public static void applyOppoPermission(Context context) {
        Intent intent = new Intent().setComponent(new ComponentName("com.coloros.safecenter",
                "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
        // The packageName extra names this app to the list screen.
        intent.putExtra("packageName", context.getPackageName());
        RomUtils.startFirst(context, intent);
    }
}
