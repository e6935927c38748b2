package com.galvatra.mliao.util.permission;

/**
 * Result of one request. Only one method is called per answer.
 */
public interface PermissionsResultAction {
    /**Called when permission is granted*/
    void onGranted();

    /**Called when permission is denied*/
    void onDenied();
}
