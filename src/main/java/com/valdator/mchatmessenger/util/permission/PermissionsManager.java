package com.valdator.mchatmessenger.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that holds one pending callback per request code until the activity
 * forwards its result to notifyPermissionsChange.
 */
@SuppressWarnings({"ConstantConditions", "WeakerAccess"})
public final class PermissionsManager {

    private static final String TAG = "PermissionsManager";

    private static final String[] EMPTY_PERMISSIONS = new String[0];

    private static final PermissionsManager INSTANCE = new PermissionsManager();

    private final SparseArray<PermissionsResultAction> mPendingActions;

    /**
     * Return the PermissionsManager instance
     *
     * @return the PermissionsManager instance
     */
    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Constructor
     */
    private PermissionsManager() {
        mPendingActions = new SparseArray<>(5);
    }

    // A null action is not stored, so the result for that code is later ignored.
    private synchronized void addPendingAction(int requestCode, PermissionsResultAction action) {
        if (action == null) {
            return;
        }
        mPendingActions.put(requestCode, action);
    }

    public synchronized void removePendingAction(int requestCode) {
        mPendingActions.remove(requestCode);
    }

    /**
     * Check whether the specified permission has been granted
     *
     * @param context    the context
     * @param permission the permission to check
     * @return true if and only if the permission has been granted
     */
    public static boolean hasPermission(Context context, String permission) {
        // A null context is reported as not granted.
        return context != null && ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks whether all the permissions included in the 'permissions' array have been granted
     *
     * @param context     the context
     * @param permissions the permissions names array to check
     * @return true if all the permissions have been granted, otherwise false
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        boolean ret = true;
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            // All entries are checked without stopping early, and an empty array gives true.
            ret &= (ActivityCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED);
        }
        return ret;
    }

    /**
     * Request permissions at runtime
     *
     * @param activity    the target activity
     * @param permissions the required permissions
     * @param requestCode requestCode for result
     * @param action      callback
     */
    public synchronized void requestPermissionsIfNecessaryForResult(
            Activity activity,
            String[] permissions,
            int requestCode,
            PermissionsResultAction action
    ) {

        // Without an activity nothing can be requested
        if (activity == null)
            return;

        // Only permissions still missing are requested, so the dialog never asks for ones already
        // held.
        List<String> permList = new ArrayList<>(1);
        for (String perm : permissions) {
            if (!hasSelfPermission(activity, perm)) {
                permList.add(perm);
            }
        }
        if (permList.isEmpty()) {
            // if there is no permission to request, there is no reason to keep the action
            // in the list
            if (action != null) {
                // onGranted runs synchronously on the caller's thread, with no dialog and no
                // pending entry.
                action.onGranted();
            }
        } else {
            // Add request for permissions
            addPendingAction(requestCode, action);
            // The request code must be non-negative. The result only reaches the callback if the
            // activity forwards it to notifyPermissionsChange.
            ActivityCompat.requestPermissions(activity, permList.toArray(new String[permList.size()]), requestCode);
        }
    }

    // On Xiaomi devices the app-op must also be allowed. noteOp records a use of the op as well as
    // checking it.
    private static boolean hasSelfPermissionForXiaomi(Context context, String permission) {
        String op = AppOpsManagerCompat.permissionToOp(permission);
        if (op == null) {
            // A permission with no matching app-op is treated as granted without checking the
            // runtime grant.
            return true;
        }
        int result = AppOpsManagerCompat.noteOp(context, op, android.os.Process.myUid(), context
                .getPackageName());
        boolean authorize = (result == AppOpsManagerCompat.MODE_ALLOWED);
        return authorize && ActivityCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * check Permission
     */
    private static boolean hasSelfPermission(Context context, String permission) {

        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return hasSelfPermissionForXiaomi(context, permission);
        } else {
            try {
                return PermissionChecker.checkSelfPermission(context, permission)
                        == PackageManager.PERMISSION_GRANTED;
            } catch (RuntimeException e) {
                // An exception from the check is treated as not granted, so the permission is
                // requested.
                return false;
            }
        }
    }

    /**
     * Notify that some permissions have changed
     *
     * @param requestCode  the request code of the pending action
     * @param permissions  List of requested permission names
     * @param grantResults List of responses for each permission
     */
    public synchronized void notifyPermissionsChange(int requestCode, String[] permissions, int[] grantResults) {
        // Results for unknown or already-handled codes are ignored.
        PermissionsResultAction currentAction = mPendingActions.get(requestCode);
        if (currentAction == null)
            return;

        // The entry is removed before the callback runs, so each request is answered at most once.
        mPendingActions.remove(requestCode);
        int size = grantResults.length;
        // Empty results mean the request was cancelled
        boolean isGranted = size > 0;
        for (int n = 0; n < size; n++) {
            if (grantResults[n] != PackageManager.PERMISSION_GRANTED)
                isGranted = false;
        }
        if (isGranted) {
            currentAction.onGranted();
        } else {
            currentAction.onDenied();
        }
    }

}
