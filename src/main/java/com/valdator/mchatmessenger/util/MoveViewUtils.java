/*
 * Provides a view-moving method whose body does nothing.
 */
package com.valdator.mchatmessenger.util;

import android.view.View;

public class MoveViewUtils {

    /**
     * 空实现，不移动view
     */
    public static void moveViewByLayout(View view, int moveX, int moveY) {
    }
}
