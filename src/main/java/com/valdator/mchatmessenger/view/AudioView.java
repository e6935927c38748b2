/*
 * Callbacks for hiding the audio view and showing a hint message.
 */
package com.valdator.mchatmessenger.view;

public interface AudioView {
    void hideAudioView();
    void toastHint(String msg);
}
