/*
 * Throttles clicks with one static timestamp shared by both overloads and by every caller.
 */
package com.valdator.mchatmessenger.util;

/**
 * 防止快速点击
 */

public class NoFastClickUtils {
    /**
     * Starts at 0, so the first call returns false.
     */
    private static long lastClickTime;
    /**
     * 防止重复点击
     * 默认连续有效点击时间: 1000ms (1s)
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime, so rejected ones don't extend the window;
        // clicks at 0, 600 and 1100 ms are accepted, rejected and accepted.
        if (time - lastClickTime > 1000) {
            lastClickTime = time;
            return false;
        }
        return true;
    }

    /**
     * 防止重复点击
     * @param spaceTime 连续有效点击时间
     */
    public static boolean isFastClick(int spaceTime) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime > spaceTime) {
            lastClickTime = time;
            return false;
        }
        return true;
    }
}
