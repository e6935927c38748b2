/*
 * Carries the state of one voice message for a bound view: the file path, duration and played flag
 * from the constructor, plus playback and download flags and progress set later. Each setter
 * stores the value and then calls notifyPropertyChanged with a fixed property id, so bound views
 * refresh just that property. transmit is set once at construction.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.Bindable;

public class MsgAudioData extends MsgContentData {

    public final boolean transmit;

    private String voicePath;
    public int audioTime;
    private boolean played;

    private boolean playing;
    private int progress;

    private boolean downing;//press download voice

    /**
     * playing, progress and downing start as false or 0; of the state fields only played is taken
     * from the caller.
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
        notifyPropertyChanged(151);
    }

    @Bindable
    public boolean getPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
        notifyPropertyChanged(96);
    }

    @Bindable
    public boolean getPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyPropertyChanged(97);
    }

    @Bindable
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(100);
    }

    @Bindable
    public boolean getDowning() {
        return downing;
    }

    public void setDowning(boolean downing) {
        this.downing = downing;
        notifyPropertyChanged(38);
    }
}
