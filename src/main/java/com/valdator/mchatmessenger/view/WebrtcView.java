/*
 * Callbacks for a call screen to start its media timer and to go back.
 */
package com.valdator.mchatmessenger.view;

public interface WebrtcView {
    void startMediaTime();

    void backActivity();
}
