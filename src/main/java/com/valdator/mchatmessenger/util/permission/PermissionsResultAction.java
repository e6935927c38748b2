package com.valdator.mchatmessenger.util.permission;

/**
 * Callback for one permission request, and the manager calls only one of the two methods.
 */
public interface PermissionsResultAction {
    /**
     * All of the permissions requested were granted
     */
    void onGranted();

    /**
     * At least one of the permissions requested was denied
     */
    void onDenied();
}
