/*
 * Callback pair that tells a caller whether the required conditions were met.
 */
package com.valdator.mchatmessenger.permission;

public interface PermissionResult {
    /**
     * 条件需求满足
     */
    void onGranted();

    /**
     * 条件需求不满足
     */
    void onDenied();
}
