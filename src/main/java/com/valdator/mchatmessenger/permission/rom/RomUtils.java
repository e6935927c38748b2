/*
 * Detects the device's vendor ROM from build fields and system properties, and provides the pieces
 * their overlay-permission code shares: a check of the alert-window op and a launcher for settings
 * screens. Detection lowercases Build.DISPLAY and Build.MANUFACTURER with Locale.US and matches
 * substrings, so case is ignored and a null field counts as no match. The op check uses
 * Settings.canDrawOverlays from Android 6 and reaches AppOpsManager.checkOp through reflection
 * before that. startFirst tries candidate settings intents in order and falls back to the app
 * details screen.
 */
package com.valdator.mchatmessenger.permission.rom;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Recognises the vendor ROMs that ran their own overlay permission before Android 6, and holds the
 * shared pieces of their checks and requests.
 */
public class RomUtils {
    private static final String TAG = "RomUtils";
    /** AppOpsManager.OP_SYSTEM_ALERT_WINDOW */
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    private RomUtils() {
    }

    public static boolean checkIsMiuiRom() {
        // An empty value and a null from a failed read both count as no match, so this returns
        // false rather than throwing.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean checkIsMeizuRom() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase(Locale.US);
        // Either the display string or the manufacturer is enough for a match.
        return display.contains("flyme") || manufacturerContains("meizu");
    }

    public static boolean checkIsHuaweiRom() {
        return manufacturerContains("huawei");
    }

    public static boolean checkIs360Rom() {
        return manufacturerContains("qiku") || manufacturerContains("360");
    }

    public static boolean checkIsOppoRom() {
        return manufacturerContains("oppo");
    }

    private static boolean manufacturerContains(String name) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.US).contains(name);
    }

    /**
     * @return the system property, or null when it cannot be read
     */
    public static String getSystemProperty(String name) {
        try {
            // SystemProperties is not public API, so it is reached by reflection; a missing class
            // or method, or a failed invoke, lands in the catch and yields null.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Whether the system-alert-window app op is allowed for this app. From Android 6 this is the
     * overlay permission itself.
     */
    public static boolean checkAlertWindowOp(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            // checkOp is called reflectively with the numeric op; any mode other than
            // MODE_ALLOWED, MODE_DEFAULT included, counts as not allowed.
            int mode = (Integer) checkOp.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(),
                    context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            // A reflection failure is logged and reported as not granted.
            return false;
        }
    }

    /**
     * Starts the first of the intents that some activity can handle; the app's details screen when
     * none can.
     */
    static void startFirst(Context context, Intent... intents) {
        for (Intent intent : intents) {
            // NEW_TASK is needed because the context need not be an activity; every intent tried
            // gets it before it is resolved.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // resolveActivity returns null when nothing handles the intent, so a screen absent on
            // this ROM is skipped instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return;
            }
        }
        // With no intents given or none resolvable, this details screen is started without being
        // resolved first.
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(details);
    }
}
