/*
 * Voice message content: file path, duration in audioTime, and playback state for played, playing,
 * progress and downing. Each setter stores its value then calls the inherited
 * notifyPropertyChanged with its own fixed id so bound views refresh; transmit is fixed at
 * construction, while audioTime stays public and is never notified.
 */
package com.galvatra.mliao.data;

import android.databinding.Bindable;

/**
 * Description: MsgAudioData
 * 音频
 *
 */
public class MsgAudioData extends MsgContentData {
    private String voicePath;
    public int audioTime;
    private boolean played;
    public final boolean transmit;
    private boolean playing;
    private int progress;
    private boolean downing;

    /**
     * playing, progress and downing start at false, 0 and false; only the path, duration, played
     * and transmit come from the caller.
     */
    public MsgAudioData(String voicePath, int audioTime, boolean played, boolean transmit) {
        this.voicePath = voicePath;
        this.audioTime = audioTime;
        this.played = played;
        this.transmit = transmit;
    }

    @Bindable
    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
        notifyPropertyChanged(135);
    }

    @Bindable
    public boolean getPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
        notifyPropertyChanged(86);
    }

    @Bindable
    public boolean getPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyPropertyChanged(87);
    }

    @Bindable
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(90);
    }

    @Bindable
    public boolean getDowning() {
        return downing;
    }

    public void setDowning(boolean downing) {
        this.downing = downing;
        notifyPropertyChanged(35);
    }
}
