/*
 * Carries one immutable int tab type from whoever posts it to the screen that reads getType.
 */
package com.valdator.mchatmessenger.util;

/**
 * Asks the main screen to switch tabs; type 1 selects the message tab.
 */
public class TabEvent {
    private final int type;

    public TabEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
