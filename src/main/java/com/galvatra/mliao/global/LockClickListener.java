package com.galvatra.mliao.global;

/**
 * Callback interface whose trueUnlock is extended by IUnLockListener.
 */
public interface LockClickListener {
    void trueUnlock();
}
