/*
 * Uploads a voice introduction through SendVoiceVm. sendVoice shows loading before it delegates,
 * and the success, failure and cancel callbacks each dismiss it. Only success hands the uploaded
 * AudioBean back to VoiceIntroductionView, after a confirmation toast. Failure shows an error
 * toast, and cancel only hides loading.
 */
package com.galvatra.mliao.vm;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AudioBean;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.VoiceIntroductionView;

public class VoiceIntroductionVm extends SendVoiceVm {
    private VoiceIntroductionView mView;

    public VoiceIntroductionVm(VoiceIntroductionView view) {
        mView = view;
    }

    @Override
    public void sendVoice(AudioBean audio) {
        mView.showLoading();
        super.sendVoice(audio);
    }

    @Override
    public void upVoiceSuccess(AudioBean audio) {
        mView.dismissLoading();
        ToastUtils.toast(BaseApp.getInstance().getString(R.string.create_gesture_confirm_correct));
        mView.upVoiceSuccess(audio);
    }

    @Override
    public void upVoiceFail(String msg) {
        mView.dismissLoading();
        ToastUtils.toast(BaseApp.getInstance().getString(R.string.failed_to_set_voice));
    }

    @Override
    public void upVoiceCancel() {
        mView.dismissLoading();
    }
}
