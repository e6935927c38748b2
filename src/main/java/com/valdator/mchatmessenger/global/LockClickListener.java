/*
 * Callback interface with one no-argument method, trueUnlock, for implementers to be notified
 * through.
 */
package com.valdator.mchatmessenger.global;

public interface LockClickListener {
    void trueUnlock();
}
