/*
 * Single callback that sends the mine tab to the voice introduction.
 */
package com.valdator.mchatmessenger.view;

public interface TabMineView {

    void toVoiceIntroduction();

}
