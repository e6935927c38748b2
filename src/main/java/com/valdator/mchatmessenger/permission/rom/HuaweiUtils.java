/*
 * Checks the overlay permission through the shared RomUtils op check. It requests the permission
 * by passing explicit component intents for the vendor's system manager to RomUtils.startFirst.
 */
package com.valdator.mchatmessenger.permission.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Overlay permission on Huawei EMUI before Android 6.
 */
public class HuaweiUtils {

    private HuaweiUtils() {
    }

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkAlertWindowOp(context);
    }

    /**
     * Opens the floating-window manager of the system manager app.
     */
    public static void applyPermission(Context context) {
        Intent monitor = new Intent().setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        Intent notification = new Intent().setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.notificationmanager.ui.NotificationManagmentActivity"));
        // The add-view monitor is passed first and the notification manager second; neither intent
        // carries the app's package name.
        RomUtils.startFirst(context, monitor, notification);
    }
}
