/*
 * Adds to BaseView one callback that receives the AudioBean once a voice upload succeeds.
 */
package com.galvatra.mliao.view;

import com.galvatra.mliao.bean.AudioBean;

public interface VoiceIntroductionView extends BaseView {
    void upVoiceSuccess(AudioBean audioBean);
}
