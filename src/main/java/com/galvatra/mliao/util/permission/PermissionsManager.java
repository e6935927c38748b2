package com.galvatra.mliao.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.AppOpsManagerCompat;
import android.support.v4.content.PermissionChecker;
import android.util.SparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that issues runtime permission requests. It holds one callback per requestCode until
 * notifyPermissionsChange delivers the answer.
 */
public final class PermissionsManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = PermissionsManager.class.getSimpleName();

    private static final String[] EMPTY_PERMISSIONS = new String[0];

    private static final PermissionsManager INSTANCE = new PermissionsManager();

    /**
     * Keyed by requestCode. The capacity of 5 is only a starting size.
     */
    private final SparseArray<PermissionsResultAction> mPendingActions =
            new SparseArray<PermissionsResultAction>(5);

    private PermissionsManager() {
        super();
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /**Manage pending permissions actions*/
    private synchronized void addPendingAction(int requestCode, @Nullable PermissionsResultAction action) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), action}, this, changeQuickRedirect, false, 7707, new Class[]{Integer.TYPE, PermissionsResultAction.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null action is not stored, so its later result finds nothing in
        // notifyPermissionsChange and is ignored.
        if (action == null) {
            return;
        }
        // put replaces any earlier action under the same requestCode, so only the latest one is
        // called.
        mPendingActions.put(requestCode, action);
    }

    public synchronized void removePendingAction(int requestCode) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 7708, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            mPendingActions.remove(requestCode);
        }
    }

    /**
     * Checks if the caller has been granted a particular permission.
     * See {@link Context#checkPermission}.
     *
     * @param context The current app {@link Context}.
     * @param permission A permission, see {@link Manifest.permission}.
     * @return {@code true} or {@code false}.
     */
    public static boolean hasPermission(@Nullable Context context, @NonNull String permission) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, permission}, null, changeQuickRedirect, true, 7709, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (context == null) return false;
        int result = ActivityCompat.checkSelfPermission(context, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks if the caller has been granted all particular permission.
     * See {@link Context#checkPermission}.
     *
     * @param context The current app {@link Context}.
     * @param permissions Permissions, see {@link Manifest.permission}.
     * @return {@code true} or {@code false}.
     */
    public static boolean hasAllPermissions(@Nullable Context context, @NonNull String[] permissions) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, permissions}, null, changeQuickRedirect, true, 7710, new Class[]{Context.class, String[].class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (context != null) {
            boolean hasAllPermission = true;
            // &= evaluates every permission, and an empty array gives true. A null context gives
            // false below.
            for (String perm : permissions) {
                hasAllPermission &= ActivityCompat.checkSelfPermission(context, perm)
                        == PackageManager.PERMISSION_GRANTED;
            }
            return hasAllPermission;
        }
        return false;
    }

    /**
     * Requests permissions necessary. If the app already has the permissions, it will call
     * {@link PermissionsResultAction#onGranted()} of the parameter action; otherwise,
     * it will request for permissions and call corresponding callback function in
     * {@link PermissionsResultAction} according to user's action. See
     * {@link Activity#requestPermissions(String[], int)} and {@link Activity#onRequestPermissionsResult(int, String[], int[])}.
     *
     * @param activity Target activity.
     * @param permissions Permission list, see {@link Manifest.permission}.
     * @param requestCode Identifying request for this permission request
     * @param action Callback function.
     */
    public synchronized void requestPermissionsIfNecessaryForResult(@Nullable Activity activity,
                                                                    @NonNull String[] permissions,
                                                                    int requestCode,
                                                                    @Nullable PermissionsResultAction action) {
        if (PatchProxy.proxy(new Object[]{activity, permissions, new Integer(requestCode), action}, this, changeQuickRedirect, false, 7711, new Class[]{Activity.class, String[].class, Integer.TYPE, PermissionsResultAction.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        // Below API 23 permissions are fixed at install, so the answer is given at once with no
        // dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            boolean allGranted = true;
            for (String perm : permissions) {
                allGranted = allGranted && ActivityCompat.checkSelfPermission(activity, perm)
                        == PackageManager.PERMISSION_GRANTED;
            }
            if (action != null) {
                if (allGranted) action.onGranted();
                else action.onDenied();
            }
            return;
        }

        // Only permissions not already held are requested. The capacity of 1 is only a starting
        // size.
        List<String> permList = new ArrayList<>(1);
        for (String perm : permissions) {
            if (!hasSelfPermission(activity, perm)) {
                permList.add(perm);
            }
        }
        if (!permList.isEmpty()) {//Request permission
        // The action is stored before the dialog is shown so the result can find it.
        addPendingAction(requestCode, action);
            String[] permsToRequest = permList.toArray(new String[permList.size()]);
            ActivityCompat.requestPermissions(activity, permsToRequest, requestCode);
        } else {//Have permissions
        //All permissions granted
        if (action != null) {
                // When everything is already held, onGranted runs synchronously on the calling
                // thread while this instance's lock is held.
                action.onGranted();
            }
        }
    }

    private static boolean hasSelfPermissionForXiaomi(Context context, String permission) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, permission}, null, changeQuickRedirect, true, 7712, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        String permissionToOp = AppOpsManagerCompat.permissionToOp(permission);
        if (permissionToOp == null) return true; //not limited by appop
        // noteOp both checks and records the op for this uid and package. Both the op mode and the
        // runtime grant must pass.
        int noteOp = AppOpsManagerCompat.noteOp(context, permissionToOp, android.os.Process.myUid(), context.getPackageName());
        return (noteOp == AppOpsManagerCompat.MODE_ALLOWED) && (ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    private static boolean hasSelfPermission(Context context, String permission) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, permission}, null, changeQuickRedirect, true, 7713, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // On API 23 and later, for the manufacturer matched here, the app-op mode is required as
        // well as the grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return hasSelfPermissionForXiaomi(context, permission);
        } else {
            try {
                // A RuntimeException from the check falls through and counts as denied.
                int result = PermissionChecker.checkSelfPermission(context, permission);
                return result == PermissionChecker.PERMISSION_GRANTED;
            } catch (RuntimeException e) {
                //A failing check is treated as denied
            }
            return false;
        }
    }

    /**
     * This method should be called in Activity or Fragment callback
     *
     * @param requestCode  Request code
     * @param permissions  Permission array
     * @param grantResults Results
     */
    public synchronized void notifyPermissionsChange(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 7714, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Codes with no pending action are ignored, including results meant for other requesters.
        PermissionsResultAction action = mPendingActions.get(requestCode);
        if (action == null) return;
        // The action is removed before its callback so each request is answered once, even if the
        // callback reuses the same code.
        mPendingActions.remove(requestCode);
        boolean allGranted = grantResults.length > 0;
        int size = grantResults.length;
        for (int i = 0; i < size; i++) {
            // One denied entry is enough for onDenied, so break skips the rest.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            action.onGranted();
        } else {
            action.onDenied();
        }
    }
}
