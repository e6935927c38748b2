/*
 * Extends LockClickListener, so implementers supply trueUnlock as well as onUnlockFinish.
 */
package com.galvatra.mliao.global;

public interface IUnLockListener extends LockClickListener {
    void onUnlockFinish();
}
