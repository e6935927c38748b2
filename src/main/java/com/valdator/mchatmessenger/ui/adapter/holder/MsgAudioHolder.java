/*
 * Binds one audio message row. It reuses the shared content binding and registers the cancel and
 * play buttons. One listener passed in at construction is attached to the progress SeekBar and
 * stays for the holder's life. Each refresh stores the bound message's voice path as a tag on that
 * SeekBar, so the tag always follows the row currently shown.
 */
package com.valdator.mchatmessenger.ui.adapter.holder;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgAudioData;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;

public class MsgAudioHolder extends MsgContentHolder {
    public MsgAudioHolder(View itemView, ViewDataBinding contentBinding, BaseRecyclerAdapter adapter,
                          SeekBar.OnSeekBarChangeListener progressListener) {
        super(itemView, contentBinding, adapter);
        setChildListener(R.id.msg_audio_cancel);
        setChildListener(R.id.msg_audio_play);
        SeekBar seekBar = (SeekBar) findViewById(R.id.msg_audio_progress);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(progressListener);
        }
    }

    @Override
    public void onRefreshHolder(ItemMsgContentData itemMsgData) {
        super.onRefreshHolder(itemMsgData);
        SeekBar seekBar = (SeekBar) findViewById(R.id.msg_audio_progress);
        if (seekBar != null) {
            // The content must be MsgAudioData or this cast throws ClassCastException, and the tag
            // key is a resource id, so other tags on the SeekBar are left alone.
            seekBar.setTag(R.id.msg_audio_path, ((MsgAudioData) itemMsgData.getContent()).getVoicePath());
        }
    }
}
