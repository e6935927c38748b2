/*
 * Adds an unlock-finished callback to the listener it extends.
 */
package com.valdator.mchatmessenger.global;

public interface IUnLockListener extends LockClickListener {
    void onUnlockFinish();
}
