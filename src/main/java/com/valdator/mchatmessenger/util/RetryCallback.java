/*
 * One no-argument callback, retry(), which callers implement and others invoke.
 */
package com.valdator.mchatmessenger.util;

public interface RetryCallback {
    void retry();
}
