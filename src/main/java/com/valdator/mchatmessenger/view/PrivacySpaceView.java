/*
 * Single callback telling a privacy space screen its data changed.
 */
package com.valdator.mchatmessenger.view;

public interface PrivacySpaceView {
    void notifyData();
}
