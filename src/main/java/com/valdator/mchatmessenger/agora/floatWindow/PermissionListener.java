/*
 * Callback for the two outcomes of a permission request: success or failure.
 */
package com.valdator.mchatmessenger.agora.floatWindow;

public interface PermissionListener {

    void onSuccess();

    void onFail();
}
