/*
 * Checks through RomUtils.checkAlertWindowOp. The request builds two editor intents that share
 * action and extra and differ only in activity class, and hands both to RomUtils.startFirst.
 */
package com.valdator.mchatmessenger.permission.rom;

import android.content.Context;
import android.content.Intent;

/**
 * Overlay permission on Xiaomi MIUI before Android 6.
 */
public class MiuiUtils {

    private MiuiUtils() {
    }

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkAlertWindowOp(context);
    }

    /**
     * Opens the MIUI permission editor for the app (MIUI 6 and later), else the app's details.
     */
    public static void applyMiuiPermission(Context context) {
        Intent editor = new Intent("miui.intent.action.APP_PERM_EDITOR");
        editor.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        // Both intents carry the app's package name under extra_pkgname, so the editor opens on
        // this app rather than on a list of all apps.
        editor.putExtra("extra_pkgname", context.getPackageName());
        Intent oldEditor = new Intent("miui.intent.action.APP_PERM_EDITOR");
        oldEditor.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        oldEditor.putExtra("extra_pkgname", context.getPackageName());
        RomUtils.startFirst(context, editor, oldEditor);
    }
}
