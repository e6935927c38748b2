/*
 * Holds only two int codes, TYPE_CLOSE as 0 and TYPE_OPEN as 1, and no instance state.
 */
package com.galvatra.mliao.event;

/**
 * 高级功能权限更新
 */


public class AdvanceFunctionRightUpdate {
    public static final int TYPE_CLOSE = 0;
    public static final int TYPE_OPEN = 1;
}
