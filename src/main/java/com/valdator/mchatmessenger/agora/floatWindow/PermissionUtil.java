/*
 * Checks the overlay permission: on Android M and later through the system setting, on older
 * versions through RomUtils' check of the alert-window operation.
 */
package com.valdator.mchatmessenger.agora.floatWindow;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.valdator.mchatmessenger.permission.rom.RomUtils;

/**
 * Whether the app may draw floating windows over other apps.
 */
public class PermissionUtil {

    private PermissionUtil() {
    }

    public static boolean hasPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return RomUtils.checkAlertWindowOp(context);
    }
}
