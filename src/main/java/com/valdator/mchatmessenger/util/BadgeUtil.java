/*
 * Writes a non-negative unread count into the notification, then broadcasts it with the package
 * and launcher-activity class names. The broadcast is skipped when the app has no launcher entry.
 */
package com.valdator.mchatmessenger.util;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the unread count on the launcher icon: as the notification's number, which launchers on
 * Android 8 and later read, and through the badge broadcast that older launchers listen for.
 */
public class BadgeUtil {

    private BadgeUtil() {
    }

    public static void setBadgeCount(Notification notification, Context context, int count) {
        // A negative count is shown as 0; for example, -3 becomes 0.
        int value = Math.max(count, 0);
        if (notification != null) {
            notification.number = value;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // Without a launcher component there is no class name to send, so only the notification
        // number is set.
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", value);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
