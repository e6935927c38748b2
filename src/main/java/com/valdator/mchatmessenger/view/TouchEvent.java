/*
 * Plain holder of one touch, whose type is one of the three constants below.
 */
package com.valdator.mchatmessenger.view;

/**
 * One touch reported by a TouchHandler: what happened, where, and for which pointer.
 */
public class TouchEvent {
    public static final int TOUCH_DOWN = 0;
    public static final int TOUCH_UP = 1;
    public static final int TOUCH_DRAGGED = 2;

    public int type;
    public int x;
    public int y;
    public int pointer;
}
