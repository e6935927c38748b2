/*
 * Uploads a recorded voice introduction through the parent's upload flow and shows loading while
 * it runs. On success it shows a toast and passes the AudioBean to the view. On failure or cancel
 * it dismisses loading, and only a failure also shows a toast.
 */
package com.valdator.mchatmessenger.vm;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AudioBean;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.VoiceIntroductionView;

public class VoiceIntroductionVm extends SendVoiceVm{

    private VoiceIntroductionView mView;

    public VoiceIntroductionVm(VoiceIntroductionView view) {
        mView = view;
    }

    @Override
    public void sendVoice(AudioBean audioBean) {
        mView.showLoading();
        super.sendVoice(audioBean);
    }

    @Override
    public void upVoiceSuccess(AudioBean audioBean) {
        mView.dismissLoading();
        ToastUtils.toast(LanguageUtils.getString(R.string.create_gesture_confirm_correct));
        mView.upVoiceSuccess(audioBean);
    }

    @Override
    public void upVoiceFail(String content) {
        mView.dismissLoading();
        ToastUtils.toast(LanguageUtils.getString(R.string.failed_to_set_voice));
    }

    @Override
    public void upVoiceCancel() {
        mView.dismissLoading();
    }

}
