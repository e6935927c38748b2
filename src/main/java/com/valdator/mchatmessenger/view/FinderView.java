/*
 * Callbacks carrying a count and a push on or off flag.
 */
package com.valdator.mchatmessenger.view;

public interface FinderView {
    void notifyCount(int count);
    void notifyPush(boolean isPush);
}
