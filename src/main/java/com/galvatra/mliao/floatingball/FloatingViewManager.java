package com.galvatra.mliao.floatingball;

/**
 * @description:悬浮球管理器
 */
public class FloatingViewManager {
}
