/*
 * Single-method callback through which a caller asks for an operation to be run again.
 */
package com.galvatra.mliao.util;

public interface RetryCallback {
    void retry();
}
