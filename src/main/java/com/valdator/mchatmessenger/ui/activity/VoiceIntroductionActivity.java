/*
 * Records a voice introduction through VoiceIntroductionVm, which receives this activity as its
 * VoiceIntroductionView; once an upload succeeds, the audio name goes back to the caller with
 * RESULT_OK.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AudioBean;
import com.valdator.mchatmessenger.databinding.ActivityVoiceIntroductionBinding;
import com.valdator.mchatmessenger.view.VoiceIntroductionView;
import com.valdator.mchatmessenger.vm.VoiceIntroductionVm;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_voice_introduction)
public class VoiceIntroductionActivity extends BaseActivity<ActivityVoiceIntroductionBinding> implements VoiceIntroductionView {

    private VoiceIntroductionVm mVm;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mVm = new VoiceIntroductionVm(this);
        mBinding.setVm(mVm);
    }

    @Override
    public boolean backDialog() {
        // Cancels any voice send before the base back handling runs.
        mVm.cancelSendVoice();
        return super.backDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isReturn)
            return;
        mVm.clear();
        mBinding.setVm(null);
        mVm = null;
    }

    @Override
    public void finish() {
        super.finish();
        // Enter animation 0 leaves the screen below without an animation while
        // activity_close_from_top plays as the exit.
        overridePendingTransition(0, R.anim.activity_close_from_top);
    }

    @Override
    public void upVoiceSuccess(AudioBean info) {
        Intent intent = new Intent();
        // Only the name of the uploaded AudioBean is passed back, under the key VOICE.
        intent.putExtra("VOICE", info.getName());
        setResult(RESULT_OK, intent);
        finish();
    }
}
