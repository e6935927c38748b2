/*
 * Binds an audio message row on top of the shared message-content binding. Taps on the cancel and
 * play controls go through the adapter's child listeners, and the progress SeekBar gets the
 * listener passed in by the creator. On each refresh the message's voice path is stored on the
 * SeekBar under the msg_audio_path tag key, where code holding the SeekBar can read it.
 */
package com.galvatra.mliao.ui.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.SeekBar;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgAudioData;

public class MsgAudioHolder extends MsgContentHolder {
    public MsgAudioHolder(View itemView, ViewDataBinding binding, BaseRecyclerAdapter adapter, SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        super(itemView, binding, adapter);
        setChildListener(R.id.msg_audio_cancel);
        setChildListener(R.id.msg_audio_play);
        SeekBar seekBar = (SeekBar) findViewById(R.id.msg_audio_progress);
        // The layout may lack a progress bar, so the listener here and the tag in onRefreshHolder
        // are set only when it is found.
        if (seekBar != null)
            seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    @Override
    public void onRefreshHolder(@NonNull ItemMsgContentData itemData) {
        // The shared bindings run first; the cast below requires this item's content to be a
        // MsgAudioData.
        super.onRefreshHolder(itemData);
        SeekBar seekBar = (SeekBar) findViewById(R.id.msg_audio_progress);
        if (seekBar != null)
            seekBar.setTag(R.id.msg_audio_path, ((MsgAudioData) itemData.getContent()).getVoicePath());
    }
}
