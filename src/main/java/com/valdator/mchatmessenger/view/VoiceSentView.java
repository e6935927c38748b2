/*
 * Callbacks that show or hide a recording dialog and show a loading dialog.
 */
package com.valdator.mchatmessenger.view;

public interface VoiceSentView {
    void showRecordingDialog();

    void dismissRecordingDialog();

    void showLoadingDialog();
}
