/*
 * Extends BaseView with one callback that delivers the AudioBean after a voice upload succeeds.
 */
package com.valdator.mchatmessenger.view;

import com.valdator.mchatmessenger.bean.AudioBean;

public interface VoiceIntroductionView extends BaseView {
    void upVoiceSuccess(AudioBean audio);
}
