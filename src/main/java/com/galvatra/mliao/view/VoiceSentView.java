/*
 * Callbacks to show or dismiss a recording dialog and to show a loading dialog.
 */
package com.galvatra.mliao.view;

public interface VoiceSentView {
    void showRecordingDialog();

    void dismissRecordingDialog();

    void showLoadingDialog();
}
