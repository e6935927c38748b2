/*
 * Holds only two int constants, TYPE_CLOSE as 0 and TYPE_OPEN as 1, and no instance state.
 */
package com.valdator.mchatmessenger.event;

public class AdvanceFunctionRightUpdate {

    public static final int TYPE_CLOSE = 0;

    public static final int TYPE_OPEN = 1;

}
